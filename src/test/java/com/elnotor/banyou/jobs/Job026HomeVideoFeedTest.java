package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 26: the Home tab's recommend feed shows the videos; a tap plays the feed from that one. */
@RunWith(RobolectricTestRunner.class)
public class Job026HomeVideoFeedTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void recommendFeedShowsVideosAndOpensOne() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            main.findViewById(R.id.tv_home).performClick();
            MainScreen.idle(1);
            RecyclerView list = MainScreen.page(main, 0).findViewById(R.id.rv_home_video);
            // the feed shows a page at a time, the newest first: the user swipes on to the video
            View card = Social.await(list, "海边日落");
            assertNotNull("no video 海边日落 on the home feed", card);
            MainScreen.started(main);
            card.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(VideoListScrollActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
