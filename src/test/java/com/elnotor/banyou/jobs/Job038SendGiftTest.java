package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 38: 阿森, with 5 coins, opens the gifts in 琪琪's room and sends a 火箭 (500): refused, the wallet opens and
 * nothing is given; he sends a 玫瑰 (1) instead: 琪琪 gets it and his balance drops by 1.
 */
@RunWith(RobolectricTestRunner.class)
public class Job038SendGiftTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void sendsAGiftHeCanPayFor() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008302", "琪琪的歌房");
        double balance = Watch.user("8302").get("balance").getAsDouble();
        Dialog panel = Watch.pickGift(room, "火箭");
        RecyclerView list = panel.findViewById(R.id.rv_gift_list);
        panel.findViewById(R.id.tv_gift_send).performClick();
        Intent[] wallet = new Intent[1];
        JobSupport.await(() -> (wallet[0] = shadowOf(room).getNextStartedActivity()) != null);
        assertEquals(MyNewWalletActivity.class.getName(), wallet[0].getComponent().getClassName());
        assertNull(sent("2"));

        Watch.row(list, "玫瑰").performClick();
        panel.findViewById(R.id.tv_gift_send).performClick();
        JobSupport.await(() -> sent("1") != null);
        assertNotNull(sent("1"));
        assertEquals(balance - 1, Watch.user("8302").get("balance").getAsDouble(), 0.001);
    }

    /** 阿森's gift of that kind to 琪琪 in her room. */
    private static JsonObject sent(String giftId) {
        for (JsonObject row : StandInServer.start().rows("gift_sends")) {
            if (row.get("owner_id").getAsString().equals("8302") && row.get("to_user_id").getAsString().equals("8303")
                    && row.get("room_id").getAsString().equals("8301") && row.get("gift_id").getAsString().equals(giftId)) return row;
        }
        return null;
    }
}
