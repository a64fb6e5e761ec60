package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.EditProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 122: the Mine tab's edit icon opens edit profile: 性别 男, 身高 142 cm (two turns of the wheel; a first
 * try is cancelled and changes nothing), and a new avatar (picked, cropped, uploaded on 保存) are kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Job122EditProfileTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void sexHeightAndAvatarAreSaved() throws Exception {
        MainActivity main = MineSteps.mineTab();
        MineSteps.fresh();
        MineSteps.minePage(main).findViewById(R.id.img_edit_data).performClick();
        Activity edit = MineSteps.next(main);
        assertTrue(edit instanceof EditProfileActivity);
        String heightBefore = MineSteps.field("1", "height");

        MineSteps.tap(edit, "性别");
        MineSteps.text(MineSteps.dialog().getWindow().getDecorView(), "男").performClick();
        assertTrue(MineSteps.await(() -> "1".equals(MineSteps.field("1", "gender"))));

        MineSteps.tap(edit, "身高");
        Dialog height = MineSteps.dialog();
        height.findViewById(R.id.wv_wheel).performClick();
        height.findViewById(R.id.btn_cancel).performClick();
        MineSteps.idle();
        assertEquals(heightBefore, MineSteps.field("1", "height"));
        MineSteps.tap(edit, "身高");
        height = MineSteps.dialog();
        height.findViewById(R.id.wv_wheel).performClick();
        height.findViewById(R.id.wv_wheel).performClick();
        height.findViewById(R.id.btn_sure).performClick();
        assertTrue(MineSteps.await(() -> "142".equals(MineSteps.field("1", "height"))));
        assertTrue(MineSteps.shows(edit, "142 cm"));

        // she let the app use the camera and her pictures before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = Uploads.picture("face", Color.MAGENTA);
        RecyclerView wall = edit.findViewById(R.id.rc_photo);
        Uploads.pickAndCrop(edit, wall.getChildAt(0), picture);
        String avatarBefore = MineSteps.field("1", "avatar");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(MineSteps.await(() -> !avatarBefore.equals(MineSteps.field("1", "avatar"))));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Uploads.fetch(MineSteps.field("1", "avatar")));
    }
}
