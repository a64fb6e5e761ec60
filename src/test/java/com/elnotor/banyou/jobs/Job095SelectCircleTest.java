package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.PostNewActivity;
import com.elnotor.banyou.ui.dynamic.activity.SelectCircleActivity;
import com.elnotor.banyou.view.new_view.UnfoldButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 95: from the main "+" the user writes a post and picks its circle: 选择圈子 lists the user's circles (登山,
 * 读书会), not others' (摄影); a search for 潜水 (the mistake) finds none, one for 骑 finds 骑行, which is picked and
 * the post is kept in that circle.
 */
@RunWith(RobolectricTestRunner.class)
public class Job095SelectCircleTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void postGoesToThePickedCircle() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            UnfoldButton plus = c.get().findViewById(R.id.fb_btn_video);
            plus.getChildAt(3).performClick();
            plus.getChildAt(2).performClick();
            ActivityController<PostNewActivity> post = Social.start(PostNewActivity.class);
            View write = post.get().getWindow().getDecorView();
            Social.type(write, R.id.et_post_content, "周六骑到湖边");
            post.get().findViewById(R.id.tv_post_circle).performClick();

            ShadowActivity.IntentForResult pick = shadowOf(post.get()).getNextStartedActivityForResult();
            SelectCircleActivity select = Robolectric.buildActivity(SelectCircleActivity.class, pick.intent).setup().get();
            RecyclerView circles = select.findViewById(R.id.rl_my_circle);
            assertNotNull("登山 is not among my circles", Social.await(circles, "登山"));
            assertNotNull("读书会 is not among my circles", Social.await(circles, "读书会"));
            assertNull("another's circle among mine", Social.await(circles, "摄影"));

            Social.type(select.getWindow().getDecorView(), R.id.edit_search, "潜水");
            Social.until(() -> select.findViewById(R.id.view_not_data).isShown());
            assertNull(Social.row(circles, "骑行"));
            Social.type(select.getWindow().getDecorView(), R.id.edit_search, "骑");
            View row = Social.await(circles, "骑行");
            assertNotNull("骑行 is not found", row);
            row.findViewById(R.id.rl_circle).performClick();
            Social.freshClicks();
            select.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
            assertTrue(select.isFinishing());
            shadowOf(post.get()).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            assertNotNull(Social.text(write, "#骑行"));

            post.get().findViewById(R.id.tv_post_send).performClick();
            Social.until(post.get()::isFinishing);
            assertNotNull("the post is not kept in 骑行", Social.stored("posts", p -> Social.is(p, "content", "周六骑到湖边") && Social.is(p, "circle_id", "7521")));
        }
    }
}
