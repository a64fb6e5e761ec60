package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.NewSearchActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** Job 186: tapping a 发现精彩 video on the search home opens the short-video player on that video, playing it. */
@RunWith(RobolectricTestRunner.class)
public class Job186ShortVideoPlayerTest {

    @Test
    public void tappedVideoPlaysInTheScrollPlayer() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class).setup().get();
        RecyclerView videos = search.findViewById(R.id.recyclerView);
        long films = StandInServer.start().rows("posts").stream().filter(p -> p.has("video_url")).count();
        JobSupport.await(() -> videos.getAdapter().getItemCount() == films + 1);
        videos.measure(0, 0);
        videos.layout(0, 0, 1000, 5000);
        View sunset = null;
        for (int i = 0; i < videos.getChildCount(); i++) {
            TextView title = videos.getChildAt(i).findViewById(R.id.tv_home_video_title);
            if (title != null && "海边日落".contentEquals(title.getText())) sunset = videos.getChildAt(i);
        }
        sunset.performClick();

        Intent open = shadowOf(app).getNextStartedActivity();
        VideoListScrollActivity player = Robolectric.buildActivity(VideoListScrollActivity.class, open).setup().get();
        android.view.ViewGroup pager = player.findViewById(R.id.vp_video_scroll);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.tv_video_scroll_title);
            if ("海边日落".contentEquals(title.getText())) page = pager.getChildAt(i);
        }
        assertEquals("海边日落", ((TextView) page.findViewById(R.id.tv_video_scroll_title)).getText().toString());
        VideoView video = page.findViewById(R.id.vv_video_scroll);
        assertEquals("http://video.banyou.test/sunset.mp4", shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
