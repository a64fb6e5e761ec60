package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.GuardGiftActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/**
 * Job 41: in 琪琪's room the guard icon opens her guard gifts. 阿森 (5 coins) picks 周守护 (300): the room tells him
 * his balance is short and offers a recharge, he is no guard; 雨桐 picks it and becomes 琪琪's guard, and her 消费明细 dates it now.
 */
@RunWith(RobolectricTestRunner.class)
public class Job041GuardAnchorTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
        WalletSteps.close();
    }

    @Test
    public void guardIsBoughtOnlyWithEnoughCoins() throws Exception {
        VideoPlayNewActivity poor = Watch.enter("13800008302", "琪琪的歌房");
        buyWeek(poor);
        String tip = poor.getString(R.string.app_live_recharge_tip);
        JobSupport.await(() -> Watch.prompt(tip) != null);
        assertNotNull(Watch.prompt(tip));
        assertNull(guard("8302"));
        poor.finish();

        LocalDateTime bought = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        VideoPlayNewActivity rich = Watch.enter("13800008301", "琪琪的歌房");
        buyWeek(rich);
        JobSupport.await(() -> guard("8301") != null);
        assertNotNull(guard("8301"));
        Watch.leave();
        assertFalse(WalletSteps.spentAt("13800008301", "开通守护").isBefore(bought));
    }

    /** Taps the guard icon and the first guard gift's buy button. */
    private static void buyWeek(VideoPlayNewActivity room) throws Exception {
        room.findViewById(R.id.iv_shou).performClick();
        MainScreen.idle(0);
        GuardGiftActivity guard = Robolectric.buildActivity(GuardGiftActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView list = guard.findViewById(R.id.rc_list);
        JobSupport.await(() -> gifts(list) != null && Watch.row(gifts(list), "周守护") != null);
        Watch.row(gifts(list), "周守护").findViewById(R.id.img_buy).performClick();
    }

    private static RecyclerView gifts(RecyclerView list) {
        View head = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        return head == null ? null : head.findViewById(R.id.rc_list);
    }


    private static JsonObject guard(String userId) {
        for (JsonObject g : StandInServer.start().rows("guards")) {
            if (g.get("user_id").getAsString().equals("8303") && g.get("guard_uid").getAsString().equals(userId)) return g;
        }
        return null;
    }
}
