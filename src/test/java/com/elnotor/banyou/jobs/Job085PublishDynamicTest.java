package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.activity.PostNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 85: from the main "+" button the user writes a post and sends it; the server holds it and the feed is told to reload. */
@RunWith(RobolectricTestRunner.class)
public class Job085PublishDynamicTest {
    @Test
    public void sendingAPostStoresItAndCloses() throws Exception {
        JobSupport.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostNewActivity.class).putExtra("index", 0);
        PostNewActivity post = Robolectric.buildActivity(PostNewActivity.class, open).setup().get();
        ((EditText) post.findViewById(R.id.et_post_content)).setText("第一次发动态");
        post.findViewById(R.id.tv_post_send).performClick();
        JobSupport.await(post::isFinishing);
        assertTrue("screen did not close", post.isFinishing());
        assertEquals(1200, Shadows.shadowOf(post).getResultCode());
        boolean stored = false;
        for (JsonObject p : StandInServer.start().rows("posts")) {
            stored |= p.has("content") && p.get("content").getAsString().equals("第一次发动态") && p.get("user_id").getAsString().equals("1");
        }
        assertTrue("server has no such post", stored);
    }
}
