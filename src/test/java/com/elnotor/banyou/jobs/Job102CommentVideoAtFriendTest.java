package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.AtFriendActivity;
import com.elnotor.banyou.ui.fragment.dialog.HomeAddCommentDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 102: on a video the user opens the comment box, taps "@", picks a friend, writes and sends the comment. */
@RunWith(RobolectricTestRunner.class)
public class Job102CommentVideoAtFriendTest {
    @Test
    public void commentMentionsThePickedFriend() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        JobSupport.call("/follow?user_id=2");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity video = host.setup().get();
        HomeAddCommentDialogFragment dialog = new HomeAddCommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("video_id", "5");
        dialog.setArguments(args);
        dialog.show(video.getSupportFragmentManager(), "comment");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.iv_refre).performClick();
        Intent pick = shadowOf(video).getNextStartedActivity();
        assertEquals(AtFriendActivity.class.getName(), pick.getComponent().getClassName());
        AtFriendActivity friends = Robolectric.buildActivity(AtFriendActivity.class, pick).setup().get();
        android.view.View[] row = new android.view.View[1];
        JobSupport.await(() -> (row[0] = Social.row(friends.findViewById(R.id.rc_confession), "阿杰")) != null);
        row[0].performClick();
        assertTrue("friend not picked", friends.isFinishing());

        EditText edit = dialog.getView().findViewById(R.id.edit_publishContent);
        assertTrue("no mention: " + edit.getText(), edit.getText().toString().contains("@阿杰"));
        edit.getText().append("一起看");
        dialog.getView().findViewById(R.id.text_publish).performClick();
        JsonObject[] sent = new JsonObject[1];
        JobSupport.await(() -> {
            for (JsonObject c : StandInServer.start().rows("comments")) {
                if (c.has("video_id") && c.get("video_id").getAsString().equals("5") && c.get("content").getAsString().contains("一起看")) sent[0] = c;
            }
            return sent[0] != null;
        });
        assertTrue("comment not sent", sent[0] != null);
        assertEquals("2", sent[0].get("friends").getAsString());
    }
}
