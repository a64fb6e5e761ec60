package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.thr.activity.PublishNewActivity;
import com.google.gson.JsonObject;
import com.shuyu.textutillib.RichEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.nio.file.Files;

/** Job 86: a recorded clip (with its cover) is published from the publish page with a text; the server keeps the post with the uploaded video. */
@RunWith(RobolectricTestRunner.class)
public class Job086PublishGrassVideoTest {
    @Test
    public void videoPostReachesTheServer() throws Exception {
        JobSupport.signIn();
        File video = File.createTempFile("clip", ".mp4");
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Files.write(cover.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PublishNewActivity.class)
                .putExtra("mVideoPath", video.getPath()).putExtra("mCoverImagePath", cover.getPath()).putExtra("mVideoDuration", 8000L);
        PublishNewActivity publish = Robolectric.buildActivity(PublishNewActivity.class, open).setup().get();

        ((RichEditText) publish.findViewById(R.id.edit_publishContent)).setText("海边的晚霞真好看");
        // a ButterKnife click stays blocked until the looper runs; a test that ended right after one must not block ours
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        publish.findViewById(R.id.img_publish).performClick();
        JobSupport.await(publish::isFinishing);

        JsonObject post = null;
        for (JsonObject row : StandInServer.start().rows("grass")) {
            if (row.get("content").getAsString().equals("海边的晚霞真好看")) post = row;
        }
        assertTrue("server has no grass post: " + StandInServer.start().rows("grass"), post != null);
        assertTrue("no uploaded video: " + post, post.get("video").getAsString().contains("/uploads/"));
        assertTrue("not a video post: " + post, post.get("render_type").getAsString().equals("7"));
    }
}
