package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

/**
 * Job 103: a long press on 阿豪's video 城市夜景 (首页's 推荐 › the player) opens its menu: 收藏 collects it, a second
 * 收藏 by mistake takes it back, and 不感兴趣 is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Job103VideoLongPressTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void collectUncollectAndDislike() throws Exception {
        try (ActivityController<MainActivity> c = Social.home()) {
            View page = Social.video(c.get(), "城市夜景");
            VideoListScrollActivity player = (VideoListScrollActivity) page.getContext();
            Predicate<JsonObject> collected = k -> Social.is(k, "target_id", "7593") && Social.is(k, "owner_id", "1");

            TextView collect = menu(player, page).findViewById(R.id.tv_collect);
            assertEquals("收藏", collect.getText().toString());
            collect.performClick();
            Social.until(() -> Social.stored("video_collects", collected) != null);
            assertNotNull("collect not stored", Social.stored("video_collects", collected));

            collect = menu(player, page).findViewById(R.id.tv_collect);
            assertEquals("取消收藏", collect.getText().toString());
            collect.performClick();
            Social.until(() -> Social.stored("video_collects", collected) == null);
            assertNull("collect still stored", Social.stored("video_collects", collected));

            menu(player, page).findViewById(R.id.tv_lose).performClick();
            Social.until(() -> Social.stored("dislikes", k -> Social.is(k, "id", "7593")) != null);
            assertNotNull("dislike not stored", Social.stored("dislikes", k -> Social.is(k, "id", "7593")));
        }
    }

    /** Long-presses the video's page and gives its menu. */
    private static android.app.Dialog menu(VideoListScrollActivity player, View page) throws InterruptedException {
        Social.idle();
        Social.freshClicks();
        page.performLongClick();
        Social.idle();
        return Social.dialog(player, "VodeoLongClickDialogFragment").getDialog();
    }
}
