package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.LiveEndUserFragmentDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 24: 阿木 goes live ("阿木早点下播"); 南南 taps its card on the Live tab and watches. On his phone 阿木 closes the
 * room: 南南's room hears the end on its chat socket and closes, and her main screen tells her the live ended, with
 * 阿木 and the audience the room had (she alone); 关闭 dismisses the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class Job024LiveEndedNoticeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
        AnchorLive.close();
    }

    @Test
    public void liveEndedNoticeShowsAndCloses() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005002", "阿木早点下播");
        Watch.signIn("13800005005");
        MainActivity main = Watch.main();
        int logins = StandInServer.start().chat().logins();
        VideoPlayNewActivity room = Watch.tap(main, Watch.card(Watch.page(main, "热门"), "阿木早点下播"));
        JobSupport.await(() -> StandInServer.start().chat().logins() > logins);
        // 阿木's phone, signed in as him: the close button, and yes to closing
        JobSupport.signIn("13800005002", "123456");
        AnchorLive.click(live.findViewById(R.id.iv_live_close));
        Watch.agree(live.getString(R.string.anchor_close_ask));
        LiveEndUserFragmentDialog[] notice = new LiveEndUserFragmentDialog[1];
        JobSupport.await(() -> (notice[0] = (LiveEndUserFragmentDialog) main.getSupportFragmentManager().findFragmentByTag("liveEndFragmentDialog")) != null
                && ((TextView) notice[0].getDialog().findViewById(R.id.tv_live_end_nick)).length() > 0);
        assertTrue("the room stayed open", room.isFinishing());
        assertNotNull("no live-ended notice", notice[0]);
        Dialog dialog = notice[0].getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("阿木", ((TextView) dialog.findViewById(R.id.tv_live_end_nick)).getText().toString());
        assertEquals("1人看过", ((TextView) dialog.findViewById(R.id.tv_live_end_look)).getText().toString());
        dialog.findViewById(R.id.tv_live_end_close).performClick();
        MainScreen.idle(1);
        assertFalse(dialog.isShowing());
    }
}
