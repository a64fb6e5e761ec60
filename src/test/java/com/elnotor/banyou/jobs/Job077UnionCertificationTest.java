package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.AuditAnchorStatsActivity;
import com.elnotor.banyou.ui.live.activity.UnionCertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 77: the union id finds the union, and confirming it applies as that union's anchor. */
@RunWith(RobolectricTestRunner.class)
public class Job077UnionCertificationTest {
    @Test
    public void unionIdConfirmedApplies() throws Exception {
        JobSupport.signIn();
        UnionCertificationActivity a = Robolectric.buildActivity(UnionCertificationActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_union_id)).setText("1001");
        a.findViewById(R.id.img_next).performClick();
        Dialog[] d = new Dialog[1];
        JobSupport.await(() -> {
            for (Dialog s : ShadowDialog.getShownDialogs()) if (s.isShowing() && LiveTabs.shows(s.getWindow().getDecorView(), "公会名称:星光公会\n公会ID:1001")) d[0] = s;
            return d[0] != null;
        });
        assertNotNull("no dialog shows union 星光公会", d[0]);
        d[0].findViewById(R.id.tv_sure).performClick();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AuditAnchorStatsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1001", StandInServer.start().rows("applies").get(0).get("agent_id").getAsString());
    }
}
