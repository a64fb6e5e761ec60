package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.CertificateNumberCertificationActivity;
import com.elnotor.banyou.ui.live.activity.LiveBringApplicationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 188 (orphan screen): from the certificate step, the goods-bring application takes an ID card picture and reports it submitted. */
@RunWith(RobolectricTestRunner.class)
public class Job188GoodsBringApplicationTest {
    @Test
    public void idCardPictureIsSubmitted() throws Exception {
        CertificateNumberCertificationActivity certificate = Robolectric.buildActivity(CertificateNumberCertificationActivity.class).setup().get();
        certificate.findViewById(R.id.tv_upload_id_card).performClick();
        Intent open = shadowOf(certificate).getNextStartedActivity();
        assertEquals(LiveBringApplicationActivity.class.getName(), open.getComponent().getClassName());

        LiveBringApplicationActivity a = Robolectric.buildActivity(LiveBringApplicationActivity.class, open).setup().get();
        a.findViewById(R.id.img_certification).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_take_picture).performClick();
        assertEquals("提交成功", YouthInput.toast());
    }
}
