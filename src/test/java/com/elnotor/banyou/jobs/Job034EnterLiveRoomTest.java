package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.view.CommonDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 34: 老周's room asks a ticket of 30 before entry. 阿森, with 5 coins, taps its card and buys: refused, he
 * stays out; 雨桐 buys it and is in 老周's room, 30 coins less.
 */
@RunWith(RobolectricTestRunner.class)
public class Job034EnterLiveRoomTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void ticketRoomIsEnteredOnceBought() throws Exception {
        VideoPlayNewActivity room = buy("13800008302");
        JobSupport.await(() -> "余额不足".equals(Watch.toast()));
        assertEquals("余额不足", Watch.toast());
        assertNull(ticket("8302"));
        room.finish();

        double before = Watch.user("8301").get("balance").getAsDouble();
        VideoPlayNewActivity entered = buy("13800008301");
        JobSupport.await(() -> Watch.shows(entered, R.id.tv_userNick));
        assertEquals("老周", ((android.widget.TextView) entered.findViewById(R.id.tv_userNick)).getText().toString());
        assertNotNull(ticket("8301"));
        assertEquals(before - 30, Watch.user("8301").get("balance").getAsDouble(), 0.001);
    }

    /** The user taps 老周's card and agrees to buy the ticket the room asks. */
    private static VideoPlayNewActivity buy(String mobile) throws Exception {
        Watch.signIn(mobile);
        MainActivity main = Watch.main();
        VideoPlayNewActivity room = Watch.tap(main, Watch.card(Watch.page(main, "热门"), "老周讲故事"));
        CommonDialog ask = Watch.dialog(CommonDialog.class);
        assertEquals("本场门票 30 钻石，是否购买进入？", ask.mTvTips.getText().toString());
        ask.mTxtSure.performClick();
        return room;
    }

    private static JsonObject ticket(String userId) {
        for (JsonObject t : StandInServer.start().rows("room_tickets")) {
            if (t.get("owner_id").getAsString().equals(userId) && t.get("room_id").getAsString().equals("8304")) return t;
        }
        return null;
    }
}
