package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionWallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 99: the feed's confession card opens the confession wall (a double tap, the mistake, opens it once), which
 * lists 阿豪's confession to 星星 and 木子's to 大熊 with both names.
 */
@RunWith(RobolectricTestRunner.class)
public class Job099ConfessionWallTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void wallListsTheConfessions() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            View more = Social.shown(Social.feedRow(Social.feedPage(main), "表白墙"), R.id.img_more_confession);
            MainScreen.started(main);
            more.performClick();
            more.performClick();
            Intent open = Social.opened(ConfessionWallActivity.class);
            assertNull("a second wall opened", MainScreen.started(main));

            ConfessionWallActivity wall = Robolectric.buildActivity(ConfessionWallActivity.class, open).setup().get();
            RecyclerView list = wall.findViewById(R.id.rc_confession_confession);
            View moon = Social.await(list, "星星，今晚的月亮很美");
            assertNotNull("阿豪's confession is not on the wall", moon);
            assertNotNull(Social.text(moon, "阿豪"));
            View umbrella = Social.await(list, "大熊，谢谢你的伞");
            assertNotNull("木子's confession is not on the wall", umbrella);
            assertNotNull(Social.text(umbrella, "木子"));
        }
    }
}
