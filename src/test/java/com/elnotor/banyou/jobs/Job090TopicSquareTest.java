package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.TopicSquareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 90: the topic square (opened from the nearby-circle strip) lists the topics with their post counts. */
@RunWith(RobolectricTestRunner.class)
public class Job090TopicSquareTest {
    @Test
    public void squareListsTopics() throws Exception {
        JobSupport.signIn();
        TopicSquareActivity square = Robolectric.buildActivity(TopicSquareActivity.class).setup().get();
        JobSupport.await(() -> Job080DynamicFeedTest.shows(square.findViewById(R.id.rc_list), "周末去哪儿"));
        assertTrue("no topic", Job080DynamicFeedTest.shows(square.findViewById(R.id.rc_list), "周末去哪儿"));
        assertTrue("no post count", Job080DynamicFeedTest.shows(square.findViewById(R.id.rc_list), "1条动态"));
    }
}
