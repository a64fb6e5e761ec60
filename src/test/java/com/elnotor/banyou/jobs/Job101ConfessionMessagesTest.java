package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionMessageListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 101: under a confession the user reads its messages and leaves one. */
@RunWith(RobolectricTestRunner.class)
public class Job101ConfessionMessagesTest {
    @Test
    public void messagesShowAndTakeANewOne() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ConfessionMessageListActivity.class).putExtra("confessionId", 4).putExtra("userId", 1);
        ConfessionMessageListActivity page = Robolectric.buildActivity(ConfessionMessageListActivity.class, open).setup().get();
        JobSupport.await(() -> Job080DynamicFeedTest.shows(page.findViewById(R.id.rc_confession_confession), "生日快乐呀"));
        assertTrue("no message", Job080DynamicFeedTest.shows(page.findViewById(R.id.rc_confession_confession), "生日快乐呀"));

        ((EditText) page.findViewById(R.id.iv_input).findViewById(R.id.edit_publish_content)).setText("谢谢大家");
        page.findViewById(R.id.iv_input).findViewById(R.id.img_send).performClick();
        JobSupport.await(() -> Job080DynamicFeedTest.shows(page.findViewById(R.id.rc_confession_confession), "谢谢大家"));
        assertTrue("new message not listed", Job080DynamicFeedTest.shows(page.findViewById(R.id.rc_confession_confession), "谢谢大家"));
        boolean stored = false;
        for (JsonObject m : StandInServer.start().rows("confession_msgs")) {
            stored |= m.get("fcmid").getAsString().equals("4") && m.get("content").getAsString().equals("谢谢大家");
        }
        assertTrue("server has no message", stored);
    }
}
