package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.fragment.dialog.RewardGiftDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 104: the user picks a gift for a video's author, writes a word and sends it; the gift is paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class Job104RewardVideoGiftTest {
    @Test
    public void rewardIsPaidAndRecorded() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity videos = host.setup().get();
        double before = user1().get("balance").getAsDouble();
        RewardGiftDialogFragment reward = new RewardGiftDialogFragment();
        Bundle args = new Bundle();
        args.putString("name", "玫瑰");
        args.putInt("price", 1);
        args.putString("send_to_uid", "2");
        args.putString("giftId", "1");
        args.putString("video_id", "5");
        reward.setArguments(args);
        reward.show(videos.getSupportFragmentManager(), "reward");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("玫瑰", ((TextView) reward.getDialog().findViewById(R.id.gift_name)).getText().toString());

        ((EditText) reward.getDialog().findViewById(R.id.input_say)).setText("拍得真好");
        assertEquals("4", ((TextView) reward.getDialog().findViewById(R.id.input_textsize)).getText().toString());
        reward.getDialog().findViewById(R.id.tv_send).performClick();
        JobSupport.await(() -> !reward.isAdded());
        assertFalse("dialog still open", reward.isAdded());
        assertEquals(before - 1, user1().get("balance").getAsDouble(), 0.001);
        boolean stored = false;
        for (JsonObject r : StandInServer.start().rows("rewards")) {
            stored |= r.get("video_id").getAsString().equals("5") && r.get("message").getAsString().equals("拍得真好");
        }
        assertTrue("reward not recorded", stored);
    }

    private static JsonObject user1() {
        for (JsonObject u : StandInServer.start().rows("users")) if (u.get("user_id").getAsString().equals("1")) return u;
        throw new AssertionError("no user 1");
    }
}
