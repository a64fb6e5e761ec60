package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.live.activity.LiveProductsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 48: in a live room the goods icon lists the anchor's live goods and coupons; a coupon can be claimed. */
@RunWith(RobolectricTestRunner.class)
public class Job048BuyGoodsInRoomTest {
    @Test
    public void goodsIconListsTheLiveGoodsAndClaimsACoupon() throws Exception {
        JobSupport.signIn();
        UmengLiveActivity card = Robolectric.buildActivity(UmengLiveActivity.class, new Intent().putExtra("room_id", "1")).create().get();
        JobSupport.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        VideoPlayNewActivity room = Robolectric.buildActivity(VideoPlayNewActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        JobSupport.await(() -> room.findViewById(R.id.tv_userNick) != null && "阿杰".contentEquals(((android.widget.TextView) room.findViewById(R.id.tv_userNick)).getText()));
        room.findViewById(R.id.iv_live_goods).performClick();
        Intent open = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveProductsActivity.class.getName(), open.getComponent().getClassName());

        LiveProductsActivity goods = Robolectric.buildActivity(LiveProductsActivity.class, open).setup().get();
        assertNotNull("live goods not listed", LiveTabs.row(goods.findViewById(R.id.rc_goods_list), "直播间连衣裙"));
        assertNull("goods not added to the live listed", LiveTabs.row(goods.findViewById(R.id.rc_goods_list), "直播间凉鞋"));
        View coupon = LiveTabs.row(goods.findViewById(R.id.rc_coupons), "¥15");
        assertNotNull("live coupon not listed", coupon);
        coupon.findViewById(R.id.img_collar_roll).performClick();
        JobSupport.await(() -> claimed() != null);
        assertNotNull("coupon not claimed", claimed());
    }

    private static JsonObject claimed() {
        for (JsonObject c : StandInServer.start().rows("coupons")) {
            if (c.get("coupon_type_id").getAsInt() == 7100 && c.get("owner_id").getAsInt() == 1) return c;
        }
        return null;
    }
}
