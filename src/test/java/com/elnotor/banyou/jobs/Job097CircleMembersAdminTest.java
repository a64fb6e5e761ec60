package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.MemberManagementactivity;
import com.elnotor.banyou.ui.dynamic.activity.MuteMemberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 97: the founder of 读书会 (reached from 小美's post in it: 圈子 sort › the post's circle › 圈子成员) sees
 * 小鹿 among the founder and managers and 小美, 大熊 among the members; a menu opened by mistake and cancelled
 * changes nothing; 小美 is muted (the 禁言 list shows her; her 钓鱼 membership stays as it was) and made a manager, 大熊
 * expelled, and the server keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class Job097CircleMembersAdminTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void founderMakesAManagerAndExpelsAMember() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            MemberManagementactivity list = Social.members(main, "这个月读《活着》");
            RecyclerView managers = list.findViewById(R.id.rv_founder_administrator_item);
            RecyclerView plain = list.findViewById(R.id.rv_member_item);
            assertNotNull("the founder is not listed", Social.await(managers, "小鹿"));
            assertNotNull("小美 is not a member", Social.await(plain, "小美"));
            assertNotNull("大熊 is not a member", Social.await(plain, "大熊"));

            menu(list, plain, "小美").getDialog().findViewById(R.id.tx_cancel).performClick();
            assertNotNull(Social.stored("circle_members", m -> Social.is(m, "uid", "3") && Social.is(m, "power", "0")));

            TextView mute = menu(list, plain, "小美").getDialog().findViewById(R.id.tx_two);
            assertEquals("禁言", mute.getText().toString());
            mute.performClick();
            Social.until(() -> Social.stored("circle_members", m -> Social.is(m, "uid", "3") && Social.is(m, "status", "1")) != null);
            assertNotNull("the mute acted on 小美's 钓鱼 membership", Social.stored("circle_members", m -> Social.is(m, "uid", "3") && Social.is(m, "circle_id", "7523") && !m.has("status")));

            TextView admin = menu(list, plain, "小美").getDialog().findViewById(R.id.tx_one);
            assertEquals("设置为管理员", admin.getText().toString());
            admin.performClick();
            assertNotNull("小美 is not among the managers", Social.await(managers, "小美"));
            assertNotNull(Social.stored("circle_members", m -> Social.is(m, "uid", "3") && Social.is(m, "power", "2")));

            TextView expel = menu(list, plain, "大熊").getDialog().findViewById(R.id.tx_three);
            assertEquals("驱逐", expel.getText().toString());
            expel.performClick();
            Social.until(() -> Social.row(plain, "大熊") == null);
            assertNull("大熊 is still a member", Social.row(plain, "大熊"));
            assertNull("大熊 is still kept", Social.stored("circle_members", m -> Social.is(m, "uid", "7204")));

            Social.freshClicks();
            list.findViewById(R.id.tv_name_comment).performClick();
            MuteMemberActivity muted = Social.follow(MuteMemberActivity.class);
            assertNotNull("小美 is not among the muted", Social.await((RecyclerView) muted.findViewById(R.id.rv_mute_member_item), "小美"));
        }
    }

    /** Opens the member's menu (its 更多) and gives it. */
    private static DialogFragment menu(MemberManagementactivity list, RecyclerView members, String name) throws InterruptedException {
        Social.idle();
        Social.freshClicks();
        Social.await(members, name).findViewById(R.id.tv_report_open).performClick();
        Social.idle();
        return Social.dialog(list, "ReportBlockDialogFragment");
    }
}
