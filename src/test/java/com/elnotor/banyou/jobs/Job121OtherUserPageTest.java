package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 121: a personal link opens 阿杰's page, shown as followed; tapping follow unfollows him at the server. */
@RunWith(RobolectricTestRunner.class)
public class Job121OtherUserPageTest {
    @Test
    public void otherUserPageFollowToggles() throws Exception {
        JobSupport.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///personal?user_id=2", from, "", false);
        Intent open = shadowOf(from).getNextStartedActivity();
        OtherUserInformationActivity a = Robolectric.buildActivity(OtherUserInformationActivity.class, open).setup().get();
        TextView name = a.findViewById(R.id.tv_user_name_2);
        JobSupport.await(() -> "阿杰".contentEquals(name.getText()));
        assertEquals("阿杰", name.getText().toString());
        assertTrue(a.findViewById(R.id.img_user_follow).isSelected());
        a.findViewById(R.id.img_user_follow).performClick();
        JobSupport.await(() -> !a.findViewById(R.id.img_user_follow).isSelected());
        assertFalse(a.findViewById(R.id.img_user_follow).isSelected());
        assertTrue(StandInServer.start().rows("follows").stream()
                .noneMatch(f -> f.get("owner_id").getAsInt() == 1 && f.get("user_id").getAsInt() == 2));
    }
}
