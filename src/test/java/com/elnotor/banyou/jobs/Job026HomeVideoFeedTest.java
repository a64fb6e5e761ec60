package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 26: the Home tab's recommend feed shows the videos; a tap plays the feed from that one. */
@RunWith(RobolectricTestRunner.class)
public class Job026HomeVideoFeedTest {
    @Test
    public void recommendFeedShowsVideosAndOpensOne() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            main.findViewById(R.id.tv_home).performClick();
            MainScreen.idle(1);
            RecyclerView list = MainScreen.page(main, 0).findViewById(R.id.rv_home_video);
            View[] card = new View[1];
            int[] page = {0};
            // the feed shows a page at a time, the newest first: the user swipes on to the video
            JobSupport.await(() -> {
                for (int i = 0; i < list.getChildCount(); i++) if (LiveTabs.shows(list.getChildAt(i), "海边日落")) card[0] = list.getChildAt(i);
                int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                if (card[0] == null && n > 0) list.scrollToPosition(page[0]++ % n);
                return card[0] != null;
            });
            assertNotNull("no video 海边日落 on the home feed", card[0]);
            MainScreen.started(main);
            card[0].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(VideoListScrollActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
