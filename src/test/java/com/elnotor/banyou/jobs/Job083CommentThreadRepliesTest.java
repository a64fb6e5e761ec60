package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.CommentItemDetailActivity;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 83: on 阿杰's post (opened from the feed) the user opens a comment's replies ("共1条评论"), reads them,
 * sends an empty reply by mistake (refused) and then two replies, listed and kept under that comment (a reply takes no
 * pictures, so picking them stays off). A reply of hers sent by mistake is deleted from its own menu.
 */
@RunWith(RobolectricTestRunner.class)
public class Job083CommentThreadRepliesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void repliesShowAndTakeTwoMore() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            Social.feedRow(Social.feedPage(c.get()), "周末一起去爬山吧").performClick();
            DynamicDetailActivity detail = Social.follow(DynamicDetailActivity.class);
            View comment = Social.await(detail.findViewById(R.id.rc_confession), "我知道一条好走的路线");
            assertNotNull("no comment with replies", comment);
            View more = comment.findViewById(R.id.tv_other_comment_number);
            assertNotNull(Social.text(comment, "共1条评论"));
            more.performClick();

            CommentItemDetailActivity thread = Social.follow(CommentItemDetailActivity.class);
            RecyclerView replies = thread.findViewById(R.id.rc_comment_list);
            assertNotNull("no reply", Social.await(replies, "发我看看"));
            assertNotNull("no comment on top", Social.await(replies, "我知道一条好走的路线"));

            View input = thread.findViewById(R.id.iv_input);
            input.findViewById(R.id.img_send).performClick();
            assertEquals("请输入评论内容", Social.toast());

            for (String reply : new String[]{"求路线图", "周六早上出发吗"}) {
                Social.type(input, R.id.edit_publish_content, reply);
                input.findViewById(R.id.img_send).performClick();
                assertNotNull(reply + " is not listed", Social.await(replies, reply));
                assertNotNull(reply + " is not kept", Social.stored("comments", k -> Social.is(k, "commentid", "7500") && Social.is(k, "content", reply)));
                assertFalse("pictures can be picked for a reply that drops them", input.findViewById(R.id.img_image).isEnabled());
            }
        }
    }

    @Test
    public void ownReplyIsDeletedFromItsMenu() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            Social.feedRow(Social.feedPage(c.get()), "周末一起去爬山吧").performClick();
            DynamicDetailActivity detail = Social.follow(DynamicDetailActivity.class);
            Social.await(detail.findViewById(R.id.rc_confession), "我知道一条好走的路线").findViewById(R.id.tv_other_comment_number).performClick();
            CommentItemDetailActivity thread = Social.follow(CommentItemDetailActivity.class);
            RecyclerView replies = thread.findViewById(R.id.rc_comment_list);
            View input = thread.findViewById(R.id.iv_input);
            Social.type(input, R.id.edit_publish_content, "这条发错了");
            input.findViewById(R.id.img_send).performClick();

            Social.await(replies, "这条发错了").findViewById(R.id.img_more).performClick();
            Social.idle();
            TextView delete = Social.dialog(thread, "SumbitRepoetDialogFragment").getDialog().findViewById(R.id.tx_three);
            assertEquals("her own reply is not offered for deletion", "删除", delete.getText().toString());
            delete.performClick();
            Social.until(() -> Social.row(replies, "这条发错了") == null);
            assertNull("the reply is still listed", Social.row(replies, "这条发错了"));
            assertNull("the reply is still kept", Social.stored("comments", k -> Social.is(k, "content", "这条发错了")));
        }
    }
}
