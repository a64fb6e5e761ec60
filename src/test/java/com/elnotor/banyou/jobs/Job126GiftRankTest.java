package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.set.activity.MyGiftRankActivity;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 126: 晓晓's page (the link the app opens) shows the gifts she received on her data card; a tap on one opens
 * the gift list, which counts every gift she received. Two gifts of her own (roses and a rocket from 雨桐); tapping
 * the "more" cell opens the same list.
 */
@RunWith(RobolectricTestRunner.class)
public class Job126GiftRankTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void giftListCountsReceivedGifts() throws Exception {
        JobSupport.signIn();
        // the gifts come from 雨桐, whose balance no other test spends down to a rocket's price
        MineSteps.as("13800008301", "/sendGift?room_id=1&to_user_id=7991&gift_id=1&num=3");
        MineSteps.as("13800008301", "/sendGift?room_id=1&to_user_id=7991&gift_id=2&num=1");
        int total = received(null), roses = received("1");

        Activity page = MineSteps.link("bx:///personal?user_id=7991");
        assertTrue(page instanceof OtherUserInformationActivity);
        RecyclerView gifts = MineSteps.card(page).findViewById(R.id.rc_gift_received);
        assertTrue("no gifts on the card", MineSteps.await(() -> gifts.getChildCount() > 2));
        assertTrue(MineSteps.text(gifts, "x" + roses) != null);

        gifts.getChildAt(gifts.getChildCount() - 1).findViewById(R.id.img_gift_more).performClick();
        assertEquals(MyGiftRankActivity.class.getName(), MineSteps.started(page).getComponent().getClassName());
        gifts.getChildAt(1).findViewById(R.id.layout_item).performClick();
        Activity rank = MineSteps.next(page);
        TextView count = rank.findViewById(R.id.tv_gift_number);
        assertTrue(MineSteps.await(() -> String.valueOf(total).contentEquals(count.getText())));
    }

    /** How many gifts (of the kind, or all) 晓晓 received, as the server keeps them. */
    private static int received(String giftId) {
        return StandInServer.start().rows("gift_sends").stream()
                .filter(r -> r.has("to_user_id") && r.get("to_user_id").getAsString().equals("7991"))
                .filter(r -> giftId == null || r.get("gift_id").getAsString().equals(giftId))
                .mapToInt(r -> r.has("num") ? r.get("num").getAsInt() : 1).sum();
    }
}
