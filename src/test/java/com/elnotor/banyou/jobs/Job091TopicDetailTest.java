package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 91: a topic opened from a post shows its name and post count over the posts in it. */
@RunWith(RobolectricTestRunner.class)
public class Job091TopicDetailTest {
    @Test
    public void topicPageShowsHeaderAndPosts() throws Exception {
        JobSupport.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TipsCircleDetailActivity.class)
                .putExtra("circleType", 0).putExtra("topicId", 3);
        TipsCircleDetailActivity page = Robolectric.buildActivity(TipsCircleDetailActivity.class, open).setup().get();
        JobSupport.await(() -> Job080DynamicFeedTest.row(page.findViewById(android.R.id.content), "周末一起去爬山吧") != null);
        assertTrue("no topic name", Job080DynamicFeedTest.shows(page.findViewById(android.R.id.content), "周末去哪儿"));
        assertTrue("no post count", Job080DynamicFeedTest.shows(page.findViewById(android.R.id.content), "1条动态"));
        assertTrue("no post", Job080DynamicFeedTest.row(page.findViewById(android.R.id.content), "周末一起去爬山吧") != null);
    }
}
