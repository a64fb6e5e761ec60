package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.GiftDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 38: in a room the viewer opens the gifts, picks the first one and sends it. */
@RunWith(RobolectricTestRunner.class)
public class Job038SendGiftTest {
    @Test
    public void sendsTheChosenGift() throws Exception {
        JobSupport.signIn();
        UmengLiveActivity card = Robolectric.buildActivity(UmengLiveActivity.class, new Intent().putExtra("room_id", "1")).create().get();
        JobSupport.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        VideoPlayNewActivity room = Robolectric.buildActivity(VideoPlayNewActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        JobSupport.await(() -> room.findViewById(R.id.iv_live_gift) != null);
        room.findViewById(R.id.iv_live_gift).performClick();
        GiftDialogFragment[] dialog = new GiftDialogFragment[1];
        JobSupport.await(() -> (dialog[0] = giftDialog(room)) != null);
        RecyclerView gifts = dialog[0].getDialog().findViewById(R.id.rv_gift_list);
        JobSupport.await(() -> gifts.getAdapter().getItemCount() > 0 && gifts.getChildCount() > 0);
        gifts.getChildAt(0).performClick();
        dialog[0].getDialog().findViewById(R.id.tv_gift_send).performClick();
        JobSupport.await(() -> sent() != null);
        assertTrue(String.valueOf(sent()), sent() != null && sent().get("gift_id").getAsString().equals("1"));
    }

    /** The gift the viewer sent to the room's anchor (user 2). */
    private static JsonObject sent() {
        for (JsonObject row : StandInServer.start().rows("gift_sends")) if (row.get("to_user_id").getAsString().equals("2")) return row;
        return null;
    }

    private static GiftDialogFragment giftDialog(VideoPlayNewActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftDialogFragment) return (GiftDialogFragment) f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof GiftDialogFragment) return (GiftDialogFragment) c;
            }
        }
        return null;
    }
}
