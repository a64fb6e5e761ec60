package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.AddTopicActivity;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;
import com.elnotor.banyou.ui.dynamic.activity.TopicSquareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 90: from the 附近 strip's "#话题广场" the topic square lists 城市夜跑 (with its post count) and 手冲咖啡; its search
 * finds nothing for 潜水 (the mistake) and finds 手冲咖啡 for 咖啡, whose page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Job090TopicSquareTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void squareListsTopicsAndItsSearchFindsOne() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            Social.fromStrip(main, "话题广场");
            TopicSquareActivity square = Social.follow(TopicSquareActivity.class);
            RecyclerView topics = square.findViewById(R.id.rc_list);
            View run = Social.await(topics, "城市夜跑");
            assertNotNull("城市夜跑 is not listed", run);
            // its posts as kept (Job091 adds one)
            assertNotNull(Social.text(run, Social.count("posts", p -> Social.is(p, "topic_id", "7580")) + "条动态"));
            assertNotNull("手冲咖啡 is not listed", Social.await(topics, "手冲咖啡"));

            square.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
            AddTopicActivity search = Social.follow(AddTopicActivity.class);
            RecyclerView found = search.findViewById(R.id.rc_list);
            Social.type(search.getWindow().getDecorView(), R.id.et_search, "潜水");
            Social.until(() -> found.getAdapter().getItemCount() == 0);
            assertEquals("a topic found for 潜水", 0, found.getAdapter().getItemCount());
            Social.type(search.getWindow().getDecorView(), R.id.et_search, "咖啡");
            View coffee = Social.await(found, "#手冲咖啡");
            assertNotNull("手冲咖啡 is not found", coffee);
            assertNull(Social.row(found, "城市夜跑"));
            coffee.performClick();
            Intent topic = Social.opened(TipsCircleDetailActivity.class);
            assertEquals(7581, topic.getIntExtra("topicId", 0));
        }
    }
}
