package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.view.dialog.CouponDialog;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.ShopAMall;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 161: on 卫衣's detail 小美 opens the offers: 潮衣馆's coupon 满80减8 waits to be claimed; she claims it (a
 * toast says so, the server keeps it for her) and it moves to the claimed ones; a tap there claims nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job161ClaimGoodsCouponTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void claimsTheShopCoupon() throws Exception {
        Activity detail = ShopAMall.goods("13800000003", "服饰", "卫衣");
        ShopAMall.row(detail.findViewById(R.id.rvGoods), R.id.llCoupon, "").performClick();
        ShopAMall.idle(2);
        Dialog offers = ShopAMall.dialog(CouponDialog.class);
        RecyclerView coupons = offers.findViewById(R.id.rvCoupon);
        View coupon = ShopAMall.row(coupons, R.id.tvLimit, "满80减8");
        assertNotNull("满80减8 is not offered", coupon);
        coupon.performClick();
        ShopAMall.idle(2);
        assertEquals(detail.getString(R.string.toast_get_youhuijuan_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, held());

        RecyclerView claimed = ShopAMall.row(coupons, R.id.recyclerView, "").findViewById(R.id.recyclerView);
        View again = ShopAMall.row(claimed, R.id.tvLimit, "满80减8");
        assertNotNull("满80减8 is not among the claimed", again);
        again.performClick();
        ShopAMall.idle(1);
        assertEquals(1, held());
    }

    /** How many coupons of 满80减8 小美 holds at the stand-in server. */
    private static int held() {
        int n = 0;
        for (JsonObject c : StandInServer.start().rows("coupons")) {
            if (c.get("owner_id").getAsInt() == 3 && c.get("coupon_type_id").getAsInt() == 8151) n++;
        }
        return n;
    }
}
