package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationActivity;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationAgreeActivity;
import com.elnotor.banyou.ui.live.activity.AuditAnchorStatsActivity;
import com.elnotor.banyou.ui.live.activity.UnionCertificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 77: 南南 applies through a union: union id 9999 is unknown; 1001 (星光公会) is confirmed and her application waits for review. */
@RunWith(RobolectricTestRunner.class)
public class Job077UnionCertificationTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void unionIdConfirmedApplies() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.applyToGoLive("13800005005");
        AnchorApplicationActivity apply = Job076AnchorAgreementTest.settled(AnchorLive.next(ready, AnchorApplicationActivity.class), "applyUnion");
        apply.findViewById(R.id.img_union_anchor).performClick();
        AnchorApplicationAgreeActivity anchorAgreement = AnchorLive.next(apply, AnchorApplicationAgreeActivity.class);
        ((CheckBox) anchorAgreement.findViewById(R.id.cb_box)).setChecked(true);
        anchorAgreement.findViewById(R.id.img_next).performClick();
        AnchorApplicationAgreeActivity unionAgreement = AnchorLive.next(anchorAgreement, AnchorApplicationAgreeActivity.class);
        ((CheckBox) unionAgreement.findViewById(R.id.cb_box)).setChecked(true);
        unionAgreement.findViewById(R.id.img_next).performClick();
        UnionCertificationActivity union = AnchorLive.next(unionAgreement, UnionCertificationActivity.class);

        EditText id = union.findViewById(R.id.et_union_id);
        id.setText("9999");
        union.findViewById(R.id.img_next).performClick();
        JobSupport.await(() -> "记录不存在".equals(AnchorLive.toast()));
        assertEquals("an unknown union id is not told", "记录不存在", AnchorLive.toast());
        id.setText("1001");
        union.findViewById(R.id.img_next).performClick();
        Dialog[] confirm = new Dialog[1];
        JobSupport.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && AnchorLive.showing(d.getWindow().getDecorView(), "星光公会") != null) confirm[0] = d;
            }
            return confirm[0] != null;
        });
        assertNotNull("no dialog shows union 星光公会", confirm[0]);
        confirm[0].findViewById(R.id.tv_sure).performClick();
        AnchorLive.next(union, AuditAnchorStatsActivity.class);
        assertEquals("1001", Job076AnchorAgreementTest.application(5005).get("agent_id").getAsString());
        AnchorLive.close();
    }
}
