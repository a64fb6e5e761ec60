package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsDetailActivity;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 161: the goods coupon dialog offers the shop's coupons not yet claimed; tapping one claims it. */
@RunWith(RobolectricTestRunner.class)
public class Job161ClaimGoodsCouponTest {
    @Test
    public void claimsTheOfferedCoupon() throws Exception {
        JobSupport.signIn();
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("sku_id", 11)).setup().get();
        RecyclerView detail = a.findViewById(R.id.rvGoods);
        JobSupport.await(() -> detail.getAdapter().getItemCount() > 0);
        ShopRoom.give(detail);
        detail.findViewHolderForAdapterPosition(1).itemView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView coupons = dialog.findViewById(R.id.rvCoupon);
        JobSupport.await(() -> coupons.getAdapter().getItemCount() > 2);
        ShopRoom.give(coupons);
        TextView offered = coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvLimit);
        assertEquals("满200减25", offered.getText().toString());

        coupons.findViewHolderForAdapterPosition(1).itemView.performClick();
        JobSupport.await(() -> claimed() != null);
        assertEquals("1", claimed().get("owner_id").getAsString());
    }

    private static JsonObject claimed() {
        for (JsonObject row : StandInServer.start().rows("coupons")) if (row.get("coupon_type_id").getAsInt() == 2) return row;
        return null;
    }
}
