package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.MemberManagementactivity;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 97: 阿杰 joins 读书会 from its page (首页 › 动态 › 圈子 › the post's circle) and its 圈子成员 lists him. */
@RunWith(RobolectricTestRunner.class)
public class Job097JoinCircleTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void aUserWhoJoinsBecomesAMember() throws Exception {
        JobSupport.signIn("13800000002", "123456");
        Social.freshClicks();
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            main.findViewById(R.id.tv_home).performClick();
            MainScreen.idle(1);
            TabLayout tabs = MainScreen.page(main, 0).findViewById(R.id.tl_main_pager);
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
            MainScreen.idle(1);
            TipsCircleDetailActivity circle = Social.circle(main, "这个月读《活着》");
            circle.findViewById(R.id.img_attention).performClick();
            Social.until(() -> Social.stored("circle_follows", f -> Social.is(f, "owner_id", "2")) != null);
            circle.findViewById(R.id.tv_circle_members).performClick();
            MemberManagementactivity list = Social.follow(MemberManagementactivity.class);
            assertNotNull("阿杰 joined but is not a member", Social.await((RecyclerView) list.findViewById(R.id.rv_member_item), "阿杰"));
        }
    }
}
