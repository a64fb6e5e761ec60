package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.AuditAnchorStatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 78: while the anchor application waits for review, the audit page says so. */
@RunWith(RobolectricTestRunner.class)
public class Job078AuditStatusTest {
    @Test
    public void pendingApplicationShowsUnderReview() throws Exception {
        JobSupport.signIn();
        StandInServer.start().rows("applies").get(0).addProperty("type", 2);
        AuditAnchorStatsActivity a = Robolectric.buildActivity(AuditAnchorStatsActivity.class).setup().get();
        JobSupport.await(() -> LiveTabs.shows(a.getWindow().getDecorView(), "资料审核中，请耐心等待"));
        assertTrue(LiveTabs.shows(a.getWindow().getDecorView(), "资料审核中，请耐心等待"));
    }
}
