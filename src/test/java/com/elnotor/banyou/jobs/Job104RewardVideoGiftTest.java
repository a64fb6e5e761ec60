package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.fragment.dialog.RewardGiftDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 104: rewarding a video with a gift (RewardGiftDialogFragment; nothing in the app opens it, so it is shown from
 * a plain screen with the arguments its code reads: the chosen gift, the video and its publisher). 岚岚 rewards one
 * video with a 玫瑰 and a message and another with a 火箭: the stand-in takes each price from her balance and keeps
 * the rewards; a second 火箭 (the mistake) is more than she has left: nothing is taken and the wallet opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Job104RewardVideoGiftTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void rewardChargesTheSender() throws Exception {
        JobSupport.signIn("13800008401", "123456");
        MainScreen.open();
        Social.freshClicks();
        reward("玫瑰", "5", "2", "拍得真好");
        reward("火箭", "7901", "7901", "");

        double left = balance();
        RewardGiftDialogFragment dialog = show("火箭", "5", "2");
        dialog.getDialog().findViewById(R.id.tv_send).performClick();
        Social.opened(MyNewWalletActivity.class);
        assertEquals(left, balance(), 0);
        assertTrue("the dialog closed on a refused reward", dialog.getDialog().isShowing());
    }

    /** Rewards the video with the gift and a message; the price leaves the balance and the reward is kept. */
    private static void reward(String gift, String video, String publisher, String message) throws Exception {
        double before = balance();
        RewardGiftDialogFragment dialog = show(gift, video, publisher);
        Social.type(dialog.getDialog().getWindow().getDecorView(), R.id.input_say, message);
        dialog.getDialog().findViewById(R.id.tv_send).performClick();
        Social.until(() -> !dialog.isAdded());
        assertFalse("the dialog stays after the reward", dialog.isAdded());
        assertEquals(before - gift(gift).get("price").getAsDouble(), balance(), 0);
        assertNotNull("the reward is not kept", Social.stored("rewards", r -> Social.is(r, "owner_id", "8401")
                && Social.is(r, "video_id", video) && Social.is(r, "publish_user_id", publisher) && Social.is(r, "message", message)
                && Social.is(r, "gift_id", gift(gift).get("gift_id").getAsString())));
    }

    /** The dialog shown as its code reads its arguments: the gift's icon, name, price and id, the video and its publisher. */
    private static RewardGiftDialogFragment show(String name, String video, String publisher) {
        JsonObject gift = gift(name);
        Bundle args = new Bundle();
        args.putString("icon", gift.get("icon").getAsString());
        args.putString("name", name);
        args.putInt("price", gift.get("price").getAsInt());
        args.putString("giftId", gift.get("gift_id").getAsString());
        args.putString("send_to_uid", publisher);
        args.putString("video_id", video);
        RewardGiftDialogFragment dialog = new RewardGiftDialogFragment();
        dialog.setArguments(args);
        Launcher.host(dialog);
        assertNotNull(Social.text(dialog.getDialog().getWindow().getDecorView(), name));
        return dialog;
    }

    private static JsonObject gift(String name) {
        return Social.stored("gifts", g -> Social.is(g, "name", name));
    }

    private static double balance() {
        return Social.stored("users", u -> Social.is(u, "user_id", "8401")).get("balance").getAsDouble();
    }
}
