package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.thr.activity.PublishNewActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.thr.activity.TakeShortVideoNewActivity;
import com.elnotor.banyou.ui.activity.TakeShortVideoActivity;
import com.google.gson.JsonObject;
import com.shuyu.textutillib.RichEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 86: a clip recorded with the camera, or two pictures from the gallery, are published with a text; the server keeps
 * the uploaded files, and the clip shows on the Home tab's 推荐 feed. A cancelled recording opens no publish page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job086PublishGrassVideoTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void recordedClipIsPublished() throws Exception {
        JobSupport.signIn();
        TakeShortVideoActivity cancelled = Robolectric.buildActivity(TakeShortVideoActivity.class).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(cancelled).getNextStartedActivityForResult();
        shadowOf(cancelled).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("only the camera was opened", MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(cancelled).getNextStartedActivity().getAction());
        assertTrue(cancelled.isFinishing());

        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 7, 8});
        TakeShortVideoActivity record = Robolectric.buildActivity(TakeShortVideoActivity.class).setup().get();
        camera = shadowOf(record).getNextStartedActivityForResult();
        shadowOf(record).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Intent open = shadowOf(record).getNextStartedActivity();
        assertEquals(PublishNewActivity.class.getName(), open.getComponent().getClassName());
        PublishNewActivity publish = Robolectric.buildActivity(PublishNewActivity.class, open).setup().get();

        publish(publish, "雨后的山路");
        JsonObject film = Uploads.row("films", "describe", "雨后的山路");
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Uploads.fetch(film.get("video_url").getAsString()));
        try (ActivityController<MainActivity> home = Social.home()) {
            RecyclerView feed = MainScreen.page(home.get(), 0).findViewById(R.id.rv_home_video);
            assertNotNull("the published video is not on the 推荐 feed", Social.await(feed, "雨后的山路"));
        }
    }

    @Test
    public void twoPicturesArePublished() throws Exception {
        JobSupport.signIn();
        File sea = Uploads.picture("sea", 0x00FFFF), hill = Uploads.picture("hill", 0x00FF00);
        TakeShortVideoNewActivity take = Robolectric.buildActivity(TakeShortVideoNewActivity.class).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(take).getNextStartedActivityForResult();
        ClipData both = ClipData.newRawUri("", Uri.fromFile(sea));
        both.addItem(new ClipData.Item(Uri.fromFile(hill)));
        Intent picked = new Intent();
        picked.setClipData(both);
        shadowOf(take).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        PublishNewActivity publish = Robolectric.buildActivity(PublishNewActivity.class, shadowOf(take).getNextStartedActivity()).setup().get();

        publish(publish, "海和山");
        JsonObject post = Uploads.row("grass", "content", "海和山");
        assertEquals("2", post.get("render_type").getAsString());
        String[] pictures = post.get("picture").getAsString().split(",");
        assertArrayEquals(Files.readAllBytes(sea.toPath()), Uploads.fetch(pictures[0]));
        assertArrayEquals(Files.readAllBytes(hill.toPath()), Uploads.fetch(pictures[1]));
    }

    /** The text typed and published, once the publish page closes. */
    private static void publish(PublishNewActivity publish, String text) throws Exception {
        ((RichEditText) publish.findViewById(R.id.edit_publishContent)).setText(text);
        Social.freshClicks();
        publish.findViewById(R.id.img_publish).performClick();
        Uploads.await(publish::isFinishing);
    }
}
