package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.CreateCircleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Job 94: a circle is created with a cover and a background picture, each uploaded to the Qiniu cloud; without a cover it is refused. */
@RunWith(RobolectricTestRunner.class)
public class Job094CreateCircleTest {
    @Test
    public void circleWithCoverAndBackground() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        CreateCircleActivity create = Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.edit_publish_name)).setText("夜跑团");
        ((EditText) create.findViewById(R.id.edit_publish_description)).setText("每周三晚上一起跑步");
        create.findViewById(R.id.tx_create).performClick();
        assertEquals("圈子封面不能为空！", ShadowToast.getTextOfLatestToast());
        Social.freshClicks();

        File cover = Uploads.picture("cover", 0x0000FF), background = Uploads.picture("background", 0x00FF00);
        Uploads.pickAndCrop(create, R.id.img_up_right, cover);
        Social.freshClicks();
        Uploads.pickAndCrop(create, R.id.img_up_right_bg, background);
        Social.freshClicks();
        create.findViewById(R.id.tx_create).performClick();
        Uploads.await(create::isFinishing);

        JsonObject circle = Uploads.row("circles", "circle_name", "夜跑团");
        assertArrayEquals(Files.readAllBytes(cover.toPath()), Uploads.fetch(circle.get("circle_cover_img").getAsString()));
        assertArrayEquals(Files.readAllBytes(background.toPath()), Uploads.fetch(circle.get("circle_background_img").getAsString()));
    }
}
