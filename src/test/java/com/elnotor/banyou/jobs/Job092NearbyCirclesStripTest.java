package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 92: the feed's 附近 sort shows the nearby topics strip: 城市夜跑 with its post count and 手冲咖啡, each opening
 * its topic page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job092NearbyCirclesStripTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void stripListsTopicsAndOpensOne() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            Social.sort(main, "附近");
            View strip = Social.strip(main);
            assertNotNull("no nearby strip", strip);
            // its posts as kept (Job091 adds one)
            assertNotNull(Social.text(strip, Social.count("posts", p -> Social.is(p, "topic_id", "7580")) + "条动态"));
            String[] names = {"城市夜跑", "手冲咖啡"};
            int[] ids = {7580, 7581};
            for (int i = 0; i < 2; i++) {
                View name = Social.text(strip, names[i]);
                assertNotNull(names[i] + " is not in the strip", name);
                Social.up(name, R.id.cl_layout).performClick();
                Intent topic = Social.opened(TipsCircleDetailActivity.class);
                assertEquals(ids[i], topic.getIntExtra("topicId", 0));
                assertEquals(0, topic.getIntExtra("circleType", -1));
            }
        }
    }
}
