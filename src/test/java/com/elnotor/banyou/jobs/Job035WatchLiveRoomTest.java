package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.InputFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 35: 阿森 taps 小鹿's 耳机专场 and swipes up to the next live room, 琪琪's; swiping on to 大壮's room, which
 * asks a password, and cancelling brings him back to 琪琪's.
 */
@RunWith(RobolectricTestRunner.class)
public class Job035WatchLiveRoomTest {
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

    private static void swipeUp(VerticalViewPager pages) throws InterruptedException {
        pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        MainScreen.idle(2);
    }

    private static String anchor(VideoPlayNewActivity room) {
        TextView nick = room.findViewById(R.id.tv_userNick);
        return nick == null ? null : nick.getText().toString();
    }
}
