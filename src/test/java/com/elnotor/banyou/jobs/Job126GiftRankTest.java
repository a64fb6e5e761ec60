package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.set.activity.MyGiftRankActivity;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;
import com.elnotor.banyou.ui.set.fragment.UserDataCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 126: a gift on user 3's data card opens the gift list, which counts every gift he received. */
@RunWith(RobolectricTestRunner.class)
public class Job126GiftRankTest {
    @Test
    public void giftListCountsReceivedGifts() throws Exception {
        JobSupport.signIn();
        JobSupport.call("/sendGift?room_id=1&to_user_id=3&gift_id=1&num=3");
        int total = StandInServer.start().rows("gift_sends").stream()
                .filter(r -> r.has("to_user_id") && r.get("to_user_id").getAsString().equals("3"))
                .mapToInt(r -> r.has("num") ? r.get("num").getAsInt() : 1).sum();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///personal?user_id=3", from, "", false);
        OtherUserInformationActivity page = Robolectric.buildActivity(OtherUserInformationActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View card = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof UserDataCardFragment) card = f.getView();
        RecyclerView gifts = card.findViewById(R.id.rc_gift_received);
        // the received gifts, then the "more" cell
        JobSupport.await(() -> {
            gifts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            gifts.layout(0, 0, 1000, 1000);
            return gifts.getChildCount() > 0;
        });
        gifts.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("3", open.getStringExtra("userId"));

        MyGiftRankActivity rank = Robolectric.buildActivity(MyGiftRankActivity.class, open).setup().get();
        TextView count = rank.findViewById(R.id.tv_gift_number);
        JobSupport.await(() -> String.valueOf(total).contentEquals(count.getText()));
        assertEquals(String.valueOf(total), count.getText().toString());
    }
}
