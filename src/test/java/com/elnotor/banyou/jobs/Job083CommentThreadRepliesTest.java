package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.activity.CommentItemDetailActivity;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 83: on a post's detail the user opens a comment's replies ("共1条评论>"), reads them and replies. */
@RunWith(RobolectricTestRunner.class)
public class Job083CommentThreadRepliesTest {
    @Test
    public void repliesShowAndTakeANewOne() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("id", 3).putExtra("adapterPosition", 0);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        RecyclerView list = detail.findViewById(R.id.rc_confession);
        View[] row = new View[1];
        JobSupport.await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return (row[0] = Social.row(list, "我知道一条好走的路线")) != null;
        });
        assertNotNull("no comment with replies", row[0]);
        row[0].findViewById(R.id.tv_other_comment_number).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentItemDetailActivity.class.getName(), next.getComponent().getClassName());

        CommentItemDetailActivity thread = Robolectric.buildActivity(CommentItemDetailActivity.class, next).setup().get();
        RecyclerView replies = thread.findViewById(R.id.rc_comment_list);
        JobSupport.await(() -> Job080DynamicFeedTest.shows(replies, "发我看看"));
        assertTrue("no reply", Job080DynamicFeedTest.shows(replies, "发我看看"));
        assertTrue("no comment on top", Job080DynamicFeedTest.shows(replies, "我知道一条好走的路线"));

        ((EditText) thread.findViewById(R.id.iv_input).findViewById(R.id.edit_publish_content)).setText("路上见");
        thread.findViewById(R.id.img_send).performClick();
        JobSupport.await(() -> Job080DynamicFeedTest.shows(replies, "路上见"));
        assertTrue("new reply not listed", Job080DynamicFeedTest.shows(replies, "路上见"));
        boolean stored = false;
        for (JsonObject c : StandInServer.start().rows("comments")) {
            stored |= c.has("commentid") && c.get("commentid").getAsString().equals("7500") && c.get("content").getAsString().equals("路上见");
        }
        assertTrue("server has no reply", stored);
    }
}
