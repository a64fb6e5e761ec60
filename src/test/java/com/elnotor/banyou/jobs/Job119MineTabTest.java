package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyFansActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 119: the Mine tab shows the signed-in user, with the fans 晓晓 and 阿海 (who follow her from their phones)
 * counted; 粉丝 lists them. A tap on 获赞 only shows how many likes she got.
 */
@RunWith(RobolectricTestRunner.class)
public class Job119MineTabTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void mineTabCountsAndListsTheFans() throws Exception {
        MineSteps.as("13800007991", "/follow?user_id=1");
        MineSteps.as("13800007992", "/follow?user_id=1");
        MainActivity main = MineSteps.mineTab();
        View mine = MineSteps.minePage(main);
        assertEquals(3, main.vpPage.getCurrentItem());
        TextView fans = mine.findViewById(R.id.tv_fans_num);
        long followers = StandInServer.start().rows("follows").stream().filter(f -> f.get("user_id").getAsString().equals("1")).count();
        assertTrue(fans.getText().toString(), MineSteps.await(() -> String.valueOf(followers).contentEquals(fans.getText())));
        assertEquals("小鹿", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID: 1", ((TextView) mine.findViewById(R.id.tv_user_id)).getText().toString());

        mine.findViewById(R.id.tv_praised).performClick();
        assertNotNull(MineSteps.dialog());
        assertTrue(MineSteps.texts(MineSteps.dialog().getWindow().getDecorView()).contains("共获得"));
        MineSteps.dialog().dismiss();

        mine.findViewById(R.id.tv_fans).performClick();
        Activity list = MineSteps.next(main);
        assertTrue(list instanceof MyFansActivity);
        assertTrue(MineSteps.shows(list, "晓晓"));
        assertTrue(MineSteps.shows(list, "阿海"));
    }

    /** With an avatar and a cover of her own, the page's blurred background is her cover each time she comes back to it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures' pixels are drawn, as on a device
    public void coverStaysTheBackgroundOnEachRefresh() throws Exception {
        MainActivity main = MineSteps.mineTab();
        MineSteps.fresh();
        MineSteps.minePage(main).findViewById(R.id.img_edit_data).performClick();
        Activity edit = MineSteps.next(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String avatarBefore = MineSteps.field("1", "avatar");
        Uploads.pickAndCrop(edit, ((RecyclerView) edit.findViewById(R.id.rc_photo)).getChildAt(0), Uploads.picture("face", Color.GREEN));
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(MineSteps.await(() -> !avatarBefore.equals(MineSteps.field("1", "avatar"))));
        String coverBefore = MineSteps.field("1", "cover");
        Uploads.pickAndCrop(edit, R.id.cl_user_photo_bg, Uploads.picture("wall", Color.MAGENTA));
        assertTrue(MineSteps.await(() -> !coverBefore.equals(MineSteps.field("1", "cover"))));
        edit.finish();

        View mine = MineSteps.minePage(main);
        ImageView background = mine.findViewById(R.id.img_user_bg);
        for (int back = 1; back <= 2; back++) {
            MineSteps.fresh();
            main.findViewById(R.id.tv_home).performClick();
            MineSteps.idle();
            MineSteps.fresh();
            main.findViewById(R.id.tv_mine).performClick();
            MineSteps.await(() -> centre(background) == Color.MAGENTA);
            for (int i = 0; i < 5; i++) MineSteps.idle();
            assertEquals("back on the tab " + back, Color.MAGENTA, centre(background));
        }
    }

    /** The colour at the centre of the picture that the view shows (0: no picture). */
    private static int centre(ImageView view) {
        Bitmap b = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
