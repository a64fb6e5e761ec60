package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionMessageListActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionWallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 101: on the confession wall (from the feed's card) 阿豪's confession opens its messages; an empty message
 * (the mistake) is refused; two messages are listed and kept under it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job101ConfessionMessagesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void messagesAreLeftUnderAConfession() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            Social.shown(Social.feedRow(Social.feedPage(main), "表白墙"), R.id.img_more_confession).performClick();
            ConfessionWallActivity wall = Social.follow(ConfessionWallActivity.class);
            Social.await(wall.findViewById(R.id.rc_confession_confession), "星星，今晚的月亮很美").performClick();

            ConfessionMessageListActivity messages = Social.follow(ConfessionMessageListActivity.class);
            RecyclerView list = messages.findViewById(R.id.rc_confession_confession);
            View input = messages.findViewById(R.id.iv_input);
            input.findViewById(R.id.img_send).performClick();
            assertEquals("请输入评论内容", Social.toast());
            for (String message : new String[]{"真浪漫", "祝福你们"}) {
                Social.type(input, R.id.edit_publish_content, message);
                input.findViewById(R.id.img_send).performClick();
                assertNotNull(message + " is not listed", Social.await(list, message));
                assertNotNull(message + " is not kept", Social.stored("confession_msgs", m -> Social.is(m, "fcmid", "7578") && Social.is(m, "content", message)));
            }
        }
    }
}
