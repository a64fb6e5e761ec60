package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MyImagePickActivity;
import com.elnotor.banyou.ui.live.activity.CertificateNumberCertificationActivity;
import com.elnotor.banyou.ui.live.activity.LiveBringApplicationActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;

/**
 * Job 188 (screens nothing starts, opened directly): from the certificate step, the goods-bring application takes an ID
 * card picture from the picker; "提交成功" comes once the server has taken the upload (it keeps the picture), and a picker left without a
 * picture submits nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job188GoodsBringApplicationTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void idCardPictureIsUploaded() throws Exception {
        WalletSteps.signIn(WalletSteps.POOR);
        CertificateNumberCertificationActivity certificate = Robolectric.buildActivity(CertificateNumberCertificationActivity.class).setup().get();
        certificate.findViewById(R.id.tv_upload_id_card).performClick();
        LiveBringApplicationActivity bring = WalletSteps.follow(certificate, LiveBringApplicationActivity.class);
        assertNull(WalletSteps.toast());

        // the picker left without a picture
        pick(bring, R.id.tv_take_picture, null);
        assertNull(WalletSteps.toast());

        pick(bring, R.id.tv_take_picture, "content://media/external/images/7901");
        JobSupport.await(() -> "提交成功".equals(WalletSteps.toast()));
        assertEquals("提交成功", WalletSteps.toast());
        boolean kept = false;
        for (File f : StandInServer.start().uploads.toFile().listFiles()) kept |= Arrays.equals("身份证".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(f.toPath()));
        assertTrue("the server kept no ID card picture", kept);
    }

    /** Chooses the dialog's option and answers the picker with the picture at this address (null: none). */
    private static void pick(LiveBringApplicationActivity bring, int option, String picture) throws Exception {
        bring.findViewById(R.id.img_certification).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(option).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(bring).getNextStartedActivityForResult();
        assertEquals(MyImagePickActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        MyImagePickActivity picker = Robolectric.buildActivity(MyImagePickActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toGallery = shadowOf(picker).getNextStartedActivityForResult();
        if (picture == null) {
            shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_CANCELED, null);
            shadowOf(bring).receiveResult(toPicker.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        Uri uri = Uri.parse(picture);
        shadowOf(picker.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("身份证".getBytes(StandardCharsets.UTF_8)));
        shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(bring).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
