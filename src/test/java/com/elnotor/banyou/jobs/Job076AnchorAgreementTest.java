package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationAgreeActivity;
import com.elnotor.banyou.ui.live.activity.AuditAnchorStatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 76: accepting the personal service agreement sends the anchor application; the audit status follows. */
@RunWith(RobolectricTestRunner.class)
public class Job076AnchorAgreementTest {
    @Test
    public void acceptingAgreementApplies() throws Exception {
        JobSupport.signIn();
        Intent in = new Intent().putExtra("url", "").putExtra("title", "个人认证").putExtra("type", 2);
        AnchorApplicationAgreeActivity a = Robolectric.buildActivity(AnchorApplicationAgreeActivity.class, in).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_box)).setChecked(true);
        a.findViewById(R.id.img_next).performClick();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AuditAnchorStatsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("person_apply", StandInServer.start().rows("applies").get(0).get("apply_type").getAsString());
    }
}
