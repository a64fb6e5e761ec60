package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.AtFriendActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoListScrollActivity;
import com.elnotor.banyou.ui.fragment.dialog.HomeAddCommentDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 102: on 阿豪's video 城市夜景 (首页's 推荐 › the player) the user opens 评论; sending nothing (the mistake) is
 * refused; the user mentions 星星 (picked among the followed) and adds a text; the comment is kept with the mention.
 */
@RunWith(RobolectricTestRunner.class)
public class Job102CommentVideoAtFriendTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void commentMentionsThePickedFriend() throws Exception {
        try (ActivityController<MainActivity> c = Social.home()) {
            View page = Social.video(c.get(), "城市夜景");
            page.findViewById(R.id.tv_video_scroll_comment).performClick();
            Social.idle();
            HomeAddCommentDialogFragment dialog = (HomeAddCommentDialogFragment) Social.dialog((VideoListScrollActivity) page.getContext(), "HomeAddCommentDialogFragment");
            dialog.getView().findViewById(R.id.text_publish).performClick();
            assertEquals("评论内容不能为空", Social.toast());

            Social.freshClicks();
            dialog.getView().findViewById(R.id.iv_refre).performClick();
            AtFriendActivity friends = Social.follow(AtFriendActivity.class);
            Social.await(friends.findViewById(R.id.rc_confession), "星星").performClick();
            assertTrue("friend not picked", friends.isFinishing());
            EditText edit = dialog.getView().findViewById(R.id.edit_publishContent);
            assertTrue("no mention: " + edit.getText(), edit.getText().toString().contains("@星星"));
            edit.getText().append("夜景真美");
            Social.freshClicks();
            dialog.getView().findViewById(R.id.text_publish).performClick();
            JsonObject[] sent = new JsonObject[1];
            Social.until(() -> (sent[0] = Social.stored("comments", k -> Social.is(k, "video_id", "7593") && k.get("content").getAsString().contains("夜景真美"))) != null);
            assertNotNull("comment not sent", sent[0]);
            assertEquals("7202", sent[0].get("friends").getAsString());
        }
    }
}
