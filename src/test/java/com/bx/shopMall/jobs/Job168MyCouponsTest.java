package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.CouponLActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 168: 阿宁's coupons from the Mine tab: the platform's 平台满100减8, and 木木家居's 满30减3 under 店铺优惠券; in 管理
 * 删除 without a coupon chosen is refused; he deletes the shop coupon and it is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class Job168MyCouponsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void listsAndDeletesHisCoupons() throws Exception {
        CouponLActivity coupons = ShopBSteps.mine("13800008164", com.elnotor.banyou.R.id.tv_coupon);
        View platform = ShopAMall.row(ShopBSteps.shown(coupons, R.id.recyclerView), R.id.tv_coupon_name, "平台满100减8");
        assertEquals("满¥100可用", text(platform, R.id.tv_use_rule));

        ((ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(1);
        ShopAMall.idle(1);
        RecyclerView shop = ShopBSteps.shown(coupons, R.id.recyclerView);
        View coupon = ShopAMall.row(shop, R.id.tv_overlay, "满30减3");
        assertEquals("木木家居", text(coupon, R.id.tv_coupon_name));
        coupons.findViewById(R.id.tv_right).performClick();
        ShopAMall.idle(1);
        coupons.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的优惠券", ShadowToast.getTextOfLatestToast());
        ShopAMall.row(shop, R.id.tv_overlay, "满30减3").findViewById(R.id.img_select).performClick();
        coupons.findViewById(R.id.tv_delete).performClick();
        ShopAMall.idle(2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(ShopAMall.row(shop, R.id.tv_overlay, "满30减3"));
        assertFalse(StandInServer.start().rows("coupons").stream().anyMatch(c -> c.get("coupon_id").getAsInt() == 8168));
    }
}
