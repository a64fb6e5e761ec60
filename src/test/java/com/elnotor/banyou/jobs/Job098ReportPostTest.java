package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.MemberManagementactivity;
import com.elnotor.banyou.ui.dynamic.activity.RepoetActicity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 98: a member of 读书会 (reached from the feed: 圈子 › 小美's post › the circle › 圈子成员 › her 举报) is reported
 * for 其他问题 with its text; sending with no reason, then with no text, then with no picture (the mistakes) is
 * refused; with two pictures (uploaded through Qiniu) the report reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Job098ReportPostTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void memberReportWithReasonTextAndPictures() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            MemberManagementactivity list = Social.members(main, "这个月读《活着》");
            RecyclerView all = list.findViewById(R.id.rv_member_item), heads = list.findViewById(R.id.rv_founder_administrator_item);
            // 小美 is a member, or an admin after Job097
            View[] her = new View[1];
            Social.until(() -> (her[0] = Social.row(all, "小美")) != null || (her[0] = Social.row(heads, "小美")) != null);
            her[0].findViewById(R.id.tv_report_open).performClick();
            Social.idle();
            TextView report = Social.dialog(list, "ReportBlockDialogFragment").getDialog().findViewById(R.id.tx_four);
            assertEquals("举报", report.getText().toString());
            report.performClick();

            RepoetActicity form = Social.follow(RepoetActicity.class);
            View confirm = form.findViewById(R.id.tb_bar).findViewById(R.id.img_right);
            confirm.performClick();
            assertEquals("请选择举报类别！", Social.toast());
            Social.await(form.findViewById(R.id.rl_hot_topic), "其他问题").findViewById(R.id.ll_repoet_type).performClick();
            assertTrue("no box for the reason", form.findViewById(R.id.et_other).isShown());
            Social.freshClicks();
            confirm.performClick();
            assertEquals("请填写其他内容！", Social.toast());
            Social.type(form.getWindow().getDecorView(), R.id.et_other, "在群里发广告");
            Social.freshClicks();
            confirm.performClick();
            assertEquals("请上传举报图片！", Social.toast());

            File chat = Uploads.picture("chat", Color.MAGENTA), ad = Uploads.picture("advert", Color.CYAN);
            Social.addPictures(form, form.findViewById(R.id.rv_image_list), chat, ad);
            Social.freshClicks();
            confirm.performClick();
            Social.until(form::isFinishing);
            assertEquals("举报成功！", Social.toast());
            JsonObject kept = Social.stored("dynamic_reports", r -> Social.is(r, "report_msg", "在群里发广告"));
            assertNotNull("the report is not kept", kept);
            assertEquals("7532", kept.get("type").getAsString());
            assertEquals("9", kept.get("report_type").getAsString());
            String[] urls = kept.get("report_img").getAsString().split(",");
            assertArrayEquals(Files.readAllBytes(chat.toPath()), Uploads.fetch(urls[0]));
            assertArrayEquals(Files.readAllBytes(ad.toPath()), Uploads.fetch(urls[1]));
        }
    }
}
