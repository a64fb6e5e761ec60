package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.PostNewActivity;
import com.elnotor.banyou.view.new_view.UnfoldButton;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 85: from the main "+" the user posts a text with two pictures (uploaded through Qiniu); sending with no text
 * (the mistake) is refused; after the post the feed reloads and shows it first, with both pictures drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures' pixels are drawn, as on a device
public class Job085PublishDynamicTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void postWithTwoPicturesShowsInTheFeed() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            UnfoldButton plus = main.findViewById(R.id.fb_btn_video);
            plus.getChildAt(3).performClick();
            plus.getChildAt(2).performClick();
            ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
            PostNewActivity post = Robolectric.buildActivity(PostNewActivity.class, open.intent).setup().get();
            View screen = post.getWindow().getDecorView();

            post.findViewById(R.id.tv_post_send).performClick();
            assertEquals("请输入内容", Social.toast());

            File lake = Uploads.picture("lake", Color.BLUE), hill = Uploads.picture("hill", Color.GREEN);
            RecyclerView pictures = post.findViewById(R.id.rv_post_images);
            Social.addPictures(post, pictures, lake, hill);
            assertEquals("two pictures and the add cell", 3, pictures.getAdapter().getItemCount());
            Social.type(screen, R.id.et_post_content, "湖边和山顶");
            post.findViewById(R.id.tv_post_send).performClick();
            Social.until(post::isFinishing);

            JsonObject kept = Social.stored("posts", p -> Social.is(p, "content", "湖边和山顶"));
            assertNotNull("the post is not kept", kept);
            assertArrayEquals(Files.readAllBytes(lake.toPath()), Uploads.fetch(kept.getAsJsonArray("picture").get(0).getAsString()));
            assertArrayEquals(Files.readAllBytes(hill.toPath()), Uploads.fetch(kept.getAsJsonArray("picture").get(1).getAsString()));

            shadowOf(main).receiveResult(open.intent, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
            View row = Social.feedRow(Social.feedPage(main), "湖边和山顶");
            assertNotNull("the new post is not in the feed", row);
            RecyclerView shown = row.findViewById(R.id.rc_content);
            assertEquals(2, shown.getAdapter().getItemCount());
            // each picture is drawn from its uploaded file, which Glide fetches from the Qiniu stand-in over HTTPS
            Social.until(() -> centre(shown, 0) == Color.BLUE && centre(shown, 1) == Color.GREEN);
            assertEquals("the lake is not drawn", Color.BLUE, centre(shown, 0));
            assertEquals("the hill is not drawn", Color.GREEN, centre(shown, 1));
        }
    }

    /** The colour at the centre of the picture that the grid's cell shows (0: no picture). */
    static int centre(RecyclerView grid, int cell) {
        Drawable d = ((ImageView) grid.getChildAt(cell).findViewById(R.id.img_content)).getDrawable();
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
