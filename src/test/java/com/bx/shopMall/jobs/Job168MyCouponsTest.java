package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.CouponLActivity;
import com.elnotor.banyou.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 168: my coupons lists the platform coupons, and on the shop tab the shop coupons, each with its validity. */
@RunWith(RobolectricTestRunner.class)
public class Job168MyCouponsTest {
    @Test
    public void listsPlatformAndShopCoupons() throws Exception {
        JobSupport.signIn();
        CouponLActivity a = Robolectric.buildActivity(CouponLActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertTrue(nameOfFirst(pager.getChildAt(0).findViewById(R.id.recyclerView)).contains("平台满200减20"));

        pager.setCurrentItem(1);
        RecyclerView shop = pager.getChildAt(1).findViewById(R.id.recyclerView);
        String newest = StandInServer.start().rows("coupons").get(0).get("coupon_name").getAsString();
        assertEquals(newest, ((TextView) first(shop).findViewById(R.id.tv_overlay)).getText().toString());
        assertTrue(((TextView) first(shop).findViewById(R.id.tv_time)).getText().toString().contains("~"));
    }

    private static android.view.View first(RecyclerView list) throws InterruptedException {
        JobSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String nameOfFirst(RecyclerView list) throws InterruptedException {
        return ((TextView) first(list).findViewById(R.id.tv_coupon_name)).getText().toString();
    }
}
