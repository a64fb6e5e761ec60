package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.InputFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 49: 阿森 taps 大壮's room, which asks its password: a wrong one is refused; from the card again, the right
 * one lets him in. Then 小七's dance class, paid by the minute (3): he agrees to pay; his few coins cover one
 * minute only, which he is warned of; he pays again and is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class Job049PayToWatchTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void passwordAndPaidRooms() throws Exception {
        Watch.signIn("13800008302");
        MainActivity main = Watch.main();
        VideoPlayNewActivity refused = password(main, "111111");
        JobSupport.await(() -> "房间密码错误".equals(Watch.toast()));
        assertEquals("房间密码错误", Watch.toast());
        refused.onBackPressed();
        VideoPlayNewActivity room = password(main, "246810");
        JobSupport.await(() -> Watch.shows(room, R.id.tv_userNick));
        assertEquals("大壮", ((TextView) room.findViewById(R.id.tv_userNick)).getText().toString());
        room.onBackPressed();

        double balance = Watch.user("8302").get("balance").getAsDouble();
        Watch.tap(main, Watch.card(Watch.page(main, "热门"), "小七的舞蹈课"));
        Watch.agree("本场计时收费 3 钻石/分钟");
        Watch.agree("余额只够再看 1 分钟，是否继续付费观看？");
        JobSupport.await(() -> paid() != null);
        assertNotNull(paid());
        assertEquals(balance - 3, Watch.user("8302").get("balance").getAsDouble(), 0.001);
    }

    /** Taps 大壮's card and types the password the room asks. */
    private static VideoPlayNewActivity password(MainActivity main, String typed) throws Exception {
        VideoPlayNewActivity room = Watch.tap(main, Watch.card(Watch.page(main, "热门"), "大壮夜聊"));
        InputFragment[] ask = new InputFragment[1];
        JobSupport.await(() -> (ask[0] = Room.find(room, InputFragment.class)) != null && ask[0].getDialog() != null);
        Dialog dialog = ask[0].getDialog();
        ((EditText) dialog.findViewById(R.id.edit_hollow)).setText(typed);
        if (dialog.isShowing()) dialog.findViewById(R.id.text_sure).performClick();
        return room;
    }


    private static JsonObject paid() {
        for (JsonObject row : StandInServer.start().rows("live_pays")) {
            if (row.get("user_id").getAsString().equals("8302") && row.get("room_id").getAsString().equals("8303")) return row;
        }
        return null;
    }
}
