package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.NewSearchActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Job 186: a 发现精彩 video on the search home opens the short-video player on that video, playing it; swiping on
 * plays the next one and stops the one left.
 */
@RunWith(RobolectricTestRunner.class)
public class Job186ShortVideoPlayerTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void tappedVideoPlaysAndSwipingPlaysTheNext() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.POOR);
        main.findViewById(R.id.iv_main_live_search).performClick();
        NewSearchActivity search = WalletSteps.follow(main, NewSearchActivity.class);
        RecyclerView videos = search.findViewById(R.id.recyclerView);
        JobSupport.await(() -> WalletSteps.find(videos, R.id.tv_home_video_title, "湖边晨跑") != null);
        WalletSteps.row(videos, R.id.tv_home_video_title, "海边日落").performClick();

        VideoListScrollActivity player = WalletSteps.follow(search, VideoListScrollActivity.class);
        VerticalViewPager pager = player.findViewById(R.id.vp_video_scroll);
        View sunset = page(pager, "海边日落");
        assertEquals("http://video.banyou.test/sunset.mp4", shadowOf((VideoView) sunset.findViewById(R.id.vv_video_scroll)).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) sunset.findViewById(R.id.vv_video_scroll)).getCurrentVideoState());

        pager.setCurrentItem(pager.getCurrentItem() + 1);
        MainScreen.idle(1);
        View lake = page(pager, "湖边晨跑");
        assertEquals("@钱多多", ((TextView) lake.findViewById(R.id.tv_video_scroll_nick)).getText().toString());
        assertEquals("http://video.banyou.test/lake.mp4", shadowOf((VideoView) lake.findViewById(R.id.vv_video_scroll)).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf((VideoView) lake.findViewById(R.id.vv_video_scroll)).getCurrentVideoState());
        assertEquals(ShadowVideoView.STOP, shadowOf((VideoView) sunset.findViewById(R.id.vv_video_scroll)).getCurrentVideoState());
    }

    private static View page(ViewGroup pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView t = pager.getChildAt(i).findViewById(R.id.tv_video_scroll_title);
            if (t != null && title.contentEquals(t.getText())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + title);
    }
}
