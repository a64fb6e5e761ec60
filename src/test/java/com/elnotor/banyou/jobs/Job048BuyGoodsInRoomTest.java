package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.live.activity.LiveProductsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 48: 琪琪's room sells goods: 雨桐 taps its goods icon; the room's coupons and goods list; she claims the
 * 直播间满150减15 coupon (tapping it again she is told it is hers already) and taps 帆布包, which opens its goods page.
 * In 阿杰's 晚间聊天 she drags the window of the goods he explains away quickly, which opens nothing; her tap on it opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job048BuyGoodsInRoomTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void goodsOfTheRoomOpenTheirPage() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008301", "琪琪的歌房");
        View icon = room.findViewById(R.id.iv_live_goods);
        JobSupport.await(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        Intent open = shadowOf(room).getNextStartedActivity();
        LiveProductsActivity goods = Robolectric.buildActivity(LiveProductsActivity.class, open).setup().get();
        RecyclerView coupons = goods.findViewById(R.id.rc_coupons);
        RecyclerView list = goods.findViewById(R.id.rc_goods_list);
        JobSupport.await(() -> Watch.row(coupons, "满150使用") != null && Watch.row(list, "帆布包") != null);

        for (int claim = 0; claim < 2; claim++) {
            Watch.row(coupons, "满150使用").findViewById(R.id.img_collar_roll).performClick();
            MainScreen.idle(1);
        }
        assertNotNull(coupon());
        assertEquals("券已领取!", Watch.toast());

        Watch.row(list, "帆布包").performClick();
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg", detail.getAction());
        assertEquals(31, detail.getIntExtra("sku_id", 0));
    }

    @Test
    public void draggingTheExplainingWindowOpensNothing() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008301", "晚间聊天");
        View explaining = room.findViewById(R.id.lv_window);
        JobSupport.await(() -> explaining.getVisibility() == View.VISIBLE);
        MainScreen.started(room);
        touch(explaining, 300);
        assertNull(MainScreen.started(room));
        touch(explaining, 0);
        assertEquals("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg", MainScreen.started(room));
    }

    /** A quick touch: down, a move by dist pixels (none if 0), up. */
    private static void touch(View v, float dist) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 30, 0));
        if (dist > 0) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10 + dist, 30 + dist, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10 + dist, 30 + dist, 0));
    }

    /** 雨桐's coupon of the room's type. */
    private static JsonObject coupon() {
        for (JsonObject c : StandInServer.start().rows("coupons")) {
            if (c.get("owner_id").getAsString().equals("8301") && c.get("coupon_type_id").getAsString().equals("7100")) return c;
        }
        return null;
    }
}
