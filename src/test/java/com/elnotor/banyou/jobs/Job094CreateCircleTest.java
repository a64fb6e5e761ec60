package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.CreateCircleActivity;
import com.elnotor.banyou.ui.dynamic.activity.MemberManagementactivity;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;
import com.elnotor.banyou.ui.fragment.AllAndMyCircleFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 94: a circle is created with a cover and a background picture, each uploaded to the Qiniu cloud; without a cover it is refused.
 * Its creator finds it among his circles (the grid AllAndMyCircleFragment, as Job 93 opens it): its 圈子成员 list him as its 群主, and
 * his menu there is the founder's.
 */
@RunWith(RobolectricTestRunner.class)
public class Job094CreateCircleTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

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

        RecyclerView mine = Launcher.host(AllAndMyCircleFragment.newInstance("2")).findViewById(R.id.recycler_view);
        Social.await(mine, "夜跑团").findViewById(R.id.rl_circle).performClick();
        TipsCircleDetailActivity page = Social.follow(TipsCircleDetailActivity.class);
        View members = page.findViewById(R.id.tv_circle_members);
        Social.until(members::isShown);
        members.performClick();
        MemberManagementactivity list = Social.follow(MemberManagementactivity.class);
        View founder = Social.await((RecyclerView) list.findViewById(R.id.rv_founder_administrator_item), "小鹿");
        assertNotNull("the creator is not its founder", founder);
        assertEquals("群主", ((TextView) founder.findViewById(R.id.tv_member_power)).getText().toString());
        founder.findViewById(R.id.tv_report_open).performClick();
        Social.idle();
        assertEquals("设置为管理员", ((TextView) Social.dialog(list, "ReportBlockDialogFragment").getDialog().findViewById(R.id.tx_one)).getText().toString());
    }

    /** 上传背景 is tapped while the cover is still uploading (its dialog can be put away): each address still goes to its own slot. */
    @Test
    public void backgroundTappedWhileCoverUploads() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        CreateCircleActivity create = Robolectric.buildActivity(CreateCircleActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.edit_publish_name)).setText("晨读会");
        ((EditText) create.findViewById(R.id.edit_publish_description)).setText("每天早上一起读书");
        File cover = Uploads.picture("cover", 0x0000FF), background = Uploads.picture("background", 0x00FF00);
        Uploads.pick(create, create.findViewById(R.id.img_up_right), cover);
        Uploads.crop(create, cover);
        Dialog uploading = ShadowDialog.getLatestDialog();
        Social.freshClicks();
        Uploads.pick(create, create.findViewById(R.id.img_up_right_bg), background);
        Uploads.await(() -> !uploading.isShowing());
        Uploads.crop(create, background);
        Uploads.await(() -> !uploading.isShowing());
        Social.freshClicks();
        create.findViewById(R.id.tx_create).performClick();
        Uploads.await(create::isFinishing);

        JsonObject circle = Uploads.row("circles", "circle_name", "晨读会");
        assertArrayEquals(Files.readAllBytes(cover.toPath()), Uploads.fetch(circle.get("circle_cover_img").getAsString()));
        assertArrayEquals(Files.readAllBytes(background.toPath()), Uploads.fetch(circle.get("circle_background_img").getAsString()));
    }
}
