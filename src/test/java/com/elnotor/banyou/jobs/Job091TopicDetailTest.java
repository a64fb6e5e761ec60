package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.PostNewActivity;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 91: 城市夜跑's page (from the 附近 strip) shows its name, post count and 阿豪's post (no post outside it); posting before following
 * (the mistake) is refused; the user follows the topic (kept by the server) and posts in it. 钓鱼's page (its post's circle on
 * the 圈子 sort) lists its post and not 读书会's.
 */
@RunWith(RobolectricTestRunner.class)
public class Job091TopicDetailTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void topicPageFollowsAndTakesAPost() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            Social.fromStrip(main, "城市夜跑");
            TipsCircleDetailActivity page = Social.follow(TipsCircleDetailActivity.class);
            View root = page.getWindow().getDecorView();
            View post = Social.feedRow(root, "今晚十公里打卡");
            assertNotNull("the topic's post is not shown", post);
            RecyclerView list = Social.shownList(root);
            list.scrollToPosition(0);
            Social.idle();
            assertNull("a post outside the topic is shown", Social.row(list, "江边的晚霞很美"));
            assertNotNull("no topic name", Social.text(root, "城市夜跑"));
            assertNotNull("no post count", Social.text(root, "1条动态"));

            page.findViewById(R.id.img_release).performClick();
            assertEquals("没有关注不能发表动态！", Social.toast());

            page.findViewById(R.id.img_attention).performClick();
            Social.until(() -> "关注成功".equals(Social.toast()));
            assertEquals("关注成功", Social.toast());
            assertNotNull("the follow is not kept", Social.stored("topic_follows", f -> Social.is(f, "topic_id", "7580") && Social.is(f, "owner_id", "1")));

            Social.freshClicks();
            page.findViewById(R.id.img_release).performClick();
            PostNewActivity write = Social.follow(PostNewActivity.class);
            assertNotNull(Social.text(write.getWindow().getDecorView(), "#城市夜跑"));
            Social.type(write.getWindow().getDecorView(), R.id.et_post_content, "我也跑了五公里");
            write.findViewById(R.id.tv_post_send).performClick();
            Social.until(write::isFinishing);
            assertNotNull("the post is not kept in the topic", Social.stored("posts", p -> Social.is(p, "topic_id", "7580") && Social.is(p, "content", "我也跑了五公里")));
        }
    }

    @Test
    public void circlePageListsItsPosts() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            View root = Social.circle(c.get(), "水库边钓了两条鱼").getWindow().getDecorView();
            assertNotNull("the circle's post is not shown", Social.feedRow(root, "水库边钓了两条鱼"));
            RecyclerView list = Social.shownList(root);
            list.scrollToPosition(0);
            Social.idle();
            assertNull("another circle's post is shown", Social.row(list, "这个月读《活着》"));
        }
    }
}
