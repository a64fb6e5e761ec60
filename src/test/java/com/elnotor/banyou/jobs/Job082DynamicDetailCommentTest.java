package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 82: a post opened from the feed shows its text and comments; the user writes a comment and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class Job082DynamicDetailCommentTest {
    @Test
    public void detailShowsCommentsAndTakesANewOne() throws Exception {
        JobSupport.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("id", 3).putExtra("adapterPosition", 0);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        RecyclerView list = detail.findViewById(R.id.rc_confession);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 1);
        assertTrue("no post text", Job080DynamicFeedTest.shows(list, "周末一起去爬山吧"));
        list.scrollToPosition(1);
        JobSupport.await(() -> Job080DynamicFeedTest.shows(list, "算我一个"));
        assertTrue("no comment", Job080DynamicFeedTest.shows(detail.findViewById(R.id.rc_confession), "算我一个"));

        ((EditText) detail.findViewById(R.id.iv_input).findViewById(R.id.edit_publish_content)).setText("带上我");
        detail.findViewById(R.id.img_send).performClick();
        JobSupport.await(() -> {
            list.scrollToPosition(1);
            return Job080DynamicFeedTest.shows(list, "带上我");
        });
        assertTrue("new comment not listed", Job080DynamicFeedTest.shows(detail.findViewById(R.id.rc_confession), "带上我"));
        boolean stored = false;
        for (JsonObject c : StandInServer.start().rows("comments")) {
            stored |= c.has("fcmid") && c.get("fcmid").getAsString().equals("3") && c.get("content").getAsString().equals("带上我");
        }
        assertTrue("server has no comment on post 3: " + StandInServer.start().rows("comments"), stored);
    }
}
