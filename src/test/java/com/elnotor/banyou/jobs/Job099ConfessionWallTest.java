package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 99: the confession wall (opened from the feed's confession header) lists who confessed to whom and what they said. */
@RunWith(RobolectricTestRunner.class)
public class Job099ConfessionWallTest {
    @Test
    public void wallShowsTheConfessions() throws Exception {
        JobSupport.signIn();
        ConfessionWallActivity wall = Robolectric.buildActivity(ConfessionWallActivity.class).setup().get();
        JobSupport.await(() -> Job080DynamicFeedTest.shows(wall.findViewById(R.id.rc_confession_confession), "阿杰，生日快乐"));
        assertTrue("no confession text", Job080DynamicFeedTest.shows(wall.findViewById(R.id.rc_confession_confession), "阿杰，生日快乐"));
        assertTrue("no sender", Job080DynamicFeedTest.shows(wall.findViewById(R.id.rc_confession_confession), "小鹿"));
        assertTrue("no recipient", Job080DynamicFeedTest.shows(wall.findViewById(R.id.rc_confession_confession), "阿杰"));
    }
}
