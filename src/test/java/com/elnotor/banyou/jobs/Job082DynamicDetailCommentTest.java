package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 82: 阿豪's post tapped in the feed opens its detail; sending with nothing typed (the mistake) is refused;
 * a comment is sent, then one with two pictures (uploaded through Qiniu); both are listed under the post and kept.
 */
@RunWith(RobolectricTestRunner.class)
public class Job082DynamicDetailCommentTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void detailTakesTwoComments() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            Social.feedRow(Social.feedPage(c.get()), "江边的晚霞很美").performClick();
            DynamicDetailActivity detail = Social.follow(DynamicDetailActivity.class);
            RecyclerView list = detail.findViewById(R.id.rc_confession);
            assertNotNull("the post is not shown", Social.await(list, "江边的晚霞很美"));

            View input = detail.findViewById(R.id.iv_input);
            input.findViewById(R.id.img_send).performClick();
            assertEquals("请输入评论内容", Social.toast());

            Social.type(input, R.id.edit_publish_content, "拍得真好");
            input.findViewById(R.id.img_send).performClick();
            assertNotNull("the comment is not listed", Social.await(list, "拍得真好"));
            assertNotNull("the comment is not kept", Social.stored("comments", k -> Social.is(k, "fcmid", "7570") && Social.is(k, "content", "拍得真好")));

            File dusk = Uploads.picture("dusk", Color.RED), boat = Uploads.picture("boat", Color.YELLOW);
            Social.pickSeveral(detail, input.findViewById(R.id.img_image), dusk);
            Social.idle();
            Social.pickSeveral(detail, input.findViewById(R.id.img_image), boat);
            Social.type(input, R.id.edit_publish_content, "我也拍了两张");
            input.findViewById(R.id.img_send).performClick();
            View row = Social.await(list, "我也拍了两张");
            assertNotNull("the comment with pictures is not listed", row);
            assertEquals(2, ((RecyclerView) row.findViewById(R.id.rc_img)).getAdapter().getItemCount());
            JsonObject kept = Social.stored("comments", k -> Social.is(k, "content", "我也拍了两张"));
            String[] urls = kept.get("imgs").getAsString().split(",");
            assertArrayEquals(Files.readAllBytes(dusk.toPath()), Uploads.fetch(urls[0]));
            assertArrayEquals(Files.readAllBytes(boat.toPath()), Uploads.fetch(urls[1]));
        }
    }
}
