package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.live.activity.AuditAnchorStatsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 78: 阿远 applied before; wanting to go live (declining once, then yes) he sees his application under review. */
@RunWith(RobolectricTestRunner.class)
public class Job078AuditStatusTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void pendingApplicationShowsUnderReview() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.applyToGoLive("13800005008");
        AuditAnchorStatsActivity audit = AnchorLive.next(ready, AuditAnchorStatsActivity.class);
        assertNotNull("the review state does not show", AnchorLive.find(audit.getWindow().getDecorView(), "资料审核中，请耐心等待"));
        AnchorLive.close();
    }
}
