package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 80: 首页 › 动态 lists the latest posts (阿豪's and 星星's); the 声音 sort lists the voice posts instead; a post
 * tapped twice in a row (the mistake) opens its detail once.
 */
@RunWith(RobolectricTestRunner.class)
public class Job080DynamicFeedTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void sortsListTheirPostsAndAPostOpensOnce() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            View content = Social.feedPage(main);
            View evening = Social.feedRow(content, "江边的晚霞很美");
            assertNotNull("阿豪's post is not in the feed", evening);
            assertNotNull(Social.text(evening, "阿豪"));
            View cafe = Social.feedRow(content, "新开的咖啡店不错");
            assertNotNull("星星's post is not in the feed", cafe);
            assertNotNull(Social.text(cafe, "星星"));

            MainScreen.started(main);
            cafe.performClick();
            cafe.performClick();
            assertEquals(DynamicDetailActivity.class.getName(), MainScreen.started(main));
            assertNull("a second detail opened", MainScreen.started(main));

            Social.sort(main, "声音");
            View voice = Social.feedRow(content, "清晨的鸟叫");
            assertNotNull("the voice post is not listed", voice);
            assertFalse("a text post under 声音", Social.shows((View) voice.getParent(), "江边的晚霞很美"));
        }
    }
}
