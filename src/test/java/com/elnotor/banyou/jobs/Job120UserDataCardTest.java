package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 120: 阿海's data card (his page, from the link the app opens): the gifts he received (晓晓's two roses today
 * beside her rockets of 10 days ago), today's and this month's top givers (none this week but for today's), his car, his live
 * room (直播中, anchor level 4), which 进入房间 enters.
 */
@RunWith(RobolectricTestRunner.class)
public class Job120UserDataCardTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void cardShowsGiftsGiversCarAndRoom() throws Exception {
        JobSupport.signIn();
        MineSteps.as("13800007991", "/sendGift?room_id=7910&to_user_id=7992&gift_id=1&num=2");
        Activity page = MineSteps.link("bx:///personal?user_id=7992");
        View card = MineSteps.card(page);
        assertTrue(MineSteps.await(() -> MineSteps.text(card, "直播中") != null));
        assertTrue(MineSteps.text(card, "主播等级4级") != null);
        assertTrue(MineSteps.text(card, "他收到的礼物") != null);
        RecyclerView gifts = card.findViewById(R.id.rc_gift_received);
        assertTrue(MineSteps.await(() -> MineSteps.text(gifts, "x60") != null && MineSteps.text(gifts, "x2") != null));
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_day_user_head).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_month_user_head).getVisibility());
        RecyclerView garage = card.findViewById(R.id.rc_my_garage);
        assertTrue(MineSteps.await(() -> garage.getAdapter().getItemCount() == 1));

        card.findViewById(R.id.tv_join_live).performClick();
        Intent enter = MineSteps.started(page);
        assertEquals(UmengLiveActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals("7910", enter.getStringExtra("room_id"));
    }
}
