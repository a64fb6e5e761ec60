package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.FirstOpenWindowDialog;
import com.elnotor.banyou.service.FloatWindowService;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.InputFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Job 35: 阿森 taps 小鹿's 耳机专场 and swipes up to the next live room, 琪琪's; swiping on to 大壮's room, which
 * asks a password, and cancelling brings him back to 琪琪's. 雨桐 leaves 阿杰's 晚间聊天 and keeps it playing in the float
 * window, which takes her back into the room.
 */
@RunWith(RobolectricTestRunner.class)
public class Job035WatchLiveRoomTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void swipesToTheNextRoom() throws Exception {
        Watch.signIn("13800008302");
        MainActivity main = Watch.main();
        VideoPlayNewActivity room = Watch.tap(main, Watch.card(Watch.page(main, "热门"), "耳机专场"));
        JobSupport.await(() -> "小鹿".equals(anchor(room)));
        VerticalViewPager pages = room.findViewById(R.id.view_pager);
        int first = pages.getCurrentItem();
        swipeUp(pages);
        JobSupport.await(() -> "琪琪".equals(anchor(room)));
        assertEquals("琪琪", anchor(room));
        swipeUp(pages);
        InputFragment[] ask = new InputFragment[1];
        JobSupport.await(() -> (ask[0] = Room.find(room, InputFragment.class)) != null && ask[0].getDialog() != null);
        ask[0].getDialog().findViewById(R.id.text_cancel).performClick();
        MainScreen.idle(2);
        assertEquals(first + 1, pages.getCurrentItem());
        JobSupport.await(() -> "琪琪".equals(anchor(room)));
        assertEquals("琪琪", anchor(room));
    }

    @Test
    public void leftRoomPlaysOnInTheFloatWindow() throws Exception {
        Watch.signIn("13800008301");
        ActivityController<MainActivity> main = Watch.mainScreen();
        VideoPlayNewActivity room = Watch.tap(main.get(), Watch.card(Watch.page(main.get(), "热门"), "晚间聊天"));
        main.pause();
        JobSupport.await(() -> "阿杰".equals(anchor(room)));
        Room.unblockClicks();
        room.findViewById(R.id.iv_live_close).performClick();
        assertTrue(room.isFinishing());
        main.resume();
        // back on the main screen she is offered the float window and agrees; the system asks her to let the app draw over others, and she does
        Watch.dialog(FirstOpenWindowDialog.class).findViewById(R.id.tv_window_confirm).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main.get()).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent started = null;
        for (Intent i; (i = shadowOf(main.get()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(FloatWindowService.class.getName())) started = i;
        }
        assertNotNull("the float window did not start", started);
        ServiceController<FloatWindowService> floating = Robolectric.buildService(FloatWindowService.class, started).create().startCommand(0, 1);
        FloatWindowService service = floating.get();
        View window = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.video_floating_view) != null) window = v;
        }
        assertNotNull("no float window shows", window);
        assertTrue(window.isAttachedToWindow());
        Thread.sleep(1000); // the room link's one-tap guard (OnlyOneClick) takes no tap within a second of real time
        MainScreen.started(main.get());
        window.performClick();
        VideoPlayNewActivity back = Watch.follow(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JobSupport.await(() -> "阿杰".equals(anchor(back)));
        assertEquals("阿杰", anchor(back));
        floating.destroy();
    }

    private static void swipeUp(VerticalViewPager pages) throws InterruptedException {
        pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        MainScreen.idle(2);
    }

    private static String anchor(VideoPlayNewActivity room) {
        TextView nick = room.findViewById(R.id.tv_userNick);
        return nick == null ? null : nick.getText().toString();
    }
}
