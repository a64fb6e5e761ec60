package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.ui.activity.TakeShortVideoActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 187: the record screen opens the camera; the recorded clip goes on to the publish screen. */
@RunWith(RobolectricTestRunner.class)
public class Job187RecordShortVideoTest {

    @Test
    public void recordedClipOpensThePublishScreen() throws Exception {
        JobSupport.signIn();
        TakeShortVideoActivity record = Robolectric.buildActivity(TakeShortVideoActivity.class).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());

        File clip = File.createTempFile("clip", ".mp4");
        shadowOf(record).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Intent publish = shadowOf(record).getNextStartedActivity();
        assertEquals("com.elnotor.banyou.thr.activity.PublishNewActivity", publish.getComponent().getClassName());
        assertTrue("not a file path: " + publish.getStringExtra("mVideoPath"), new File(publish.getStringExtra("mVideoPath")).isFile());
        assertTrue(record.isFinishing());
    }
}
