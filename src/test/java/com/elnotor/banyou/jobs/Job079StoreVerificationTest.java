package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.AuditPaymentStatsActivity;
import com.elnotor.banyou.ui.live.activity.VerifiedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 79: the store conditions show; agreeing and applying sends the store application, now pending review. */
@RunWith(RobolectricTestRunner.class)
public class Job079StoreVerificationTest {
    @Test
    public void applyForStoreGoesToPendingReview() throws Exception {
        JobSupport.signIn();
        VerifiedActivity a = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        JobSupport.await(() -> LiveTabs.shows(a.getWindow().getDecorView(), "实名认证"));
        assertTrue(LiveTabs.shows(a.getWindow().getDecorView(), "基础条件"));
        ((CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        a.findViewById(R.id.img_apply).performClick();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AuditPaymentStatsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(0, next[0].getIntExtra("stats", -1));
        assertEquals("2", StandInServer.start().rows("applies").get(0).get("taoke_shop").getAsString());
    }
}
