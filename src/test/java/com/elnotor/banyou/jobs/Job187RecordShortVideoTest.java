package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.TakeShortVideoActivity;
import com.elnotor.banyou.view.new_view.UnfoldButton;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 187: the "+" button's record entry opens the camera; a recorded clip goes on to the publish screen, a recording
 * given up publishes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job187RecordShortVideoTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void recordedClipGoesToPublish() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        for (String clip : new String[]{null, "run"}) {
            UnfoldButton plus = main.findViewById(R.id.fb_btn_video);
            plus.getChildAt(3).performClick();
            plus.getChildAt(1).performClick();
            TakeShortVideoActivity record = WalletSteps.follow(main, TakeShortVideoActivity.class);
            ShadowActivity.IntentForResult camera = shadowOf(record).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
            assertEquals(camera.intent, shadowOf(record).getNextStartedActivity());
            if (clip == null) {
                // the user leaves the camera without a clip
                shadowOf(record).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
                assertNull(shadowOf(record).getNextStartedActivity());
            } else {
                File file = File.createTempFile(clip, ".mp4");
                shadowOf(record).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                Intent publish = shadowOf(record).getNextStartedActivity();
                assertEquals("com.elnotor.banyou.thr.activity.PublishNewActivity", publish.getComponent().getClassName());
                assertTrue("not a file path: " + publish.getStringExtra("mVideoPath"), new File(publish.getStringExtra("mVideoPath")).isFile());
            }
            assertTrue(record.isFinishing());
        }
    }
}
