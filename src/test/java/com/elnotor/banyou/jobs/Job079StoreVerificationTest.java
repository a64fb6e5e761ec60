package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.AuditPaymentStatsActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.VerifiedActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 79: 阿远 applies for a store: the conditions show (实名认证 not done: he is not verified); "apply" stays closed until he agrees (he ticks and unticks once); then his application waits for review. */
@RunWith(RobolectricTestRunner.class)
public class Job079StoreVerificationTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void applyForStoreGoesToPendingReview() throws Exception {
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005008"));
        window.findViewById(R.id.tv_apply).performClick();
        VerifiedActivity verified = AnchorLive.next(window, VerifiedActivity.class);
        assertNotNull("no condition 实名认证 shown", AnchorLive.find(verified.getWindow().getDecorView(), "实名认证"));
        TextView authenticate = verified.findViewById(R.id.tv_verified_bottom);
        assertTrue("实名认证 is shown done for a user who is not verified", authenticate.isShown());
        assertEquals("认证", authenticate.getText().toString());
        CheckBox agreed = verified.findViewById(R.id.cb_protocol);
        assertFalse(verified.findViewById(R.id.img_apply).isEnabled());
        agreed.setChecked(true);
        agreed.setChecked(false);
        assertFalse("apply is open without the agreement", verified.findViewById(R.id.img_apply).isEnabled());
        agreed.setChecked(true);
        verified.findViewById(R.id.img_apply).performClick();
        AuditPaymentStatsActivity audit = AnchorLive.next(verified, AuditPaymentStatsActivity.class);
        assertEquals(0, audit.getIntent().getIntExtra("stats", -1));
        assertEquals("2", Job076AnchorAgreementTest.application(5008).get("taoke_shop").getAsString());
        AnchorLive.close();
    }
}
