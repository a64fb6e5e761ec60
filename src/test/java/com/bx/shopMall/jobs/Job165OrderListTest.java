package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.AllOrderActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 165: 阿宁 opens 待收货 (its badge counts his one order to receive) from the Mine tab: his shipped 陶瓷马克杯; he taps 确认收货 but cancels the question (the
 * order stays), then confirms: the order is received and leaves the tab; under 全部 his 香薰蜡烛 order is 已完成.
 */
@RunWith(RobolectricTestRunner.class)
public class Job165OrderListTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void receivesTheShippedOrder() throws Exception {
        MainActivity main = ShopBSteps.signedIn("13800008164");
        AllOrderActivity orders = ShopBSteps.mine(main, com.elnotor.banyou.R.id.tv_received);
        TextView waiting = main.findViewById(com.elnotor.banyou.R.id.tv_received_num);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        assertEquals("1", waiting.getText().toString());
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = ShopBSteps.shown(orders, R.id.recyclerView);
        View mug = ShopAMall.row(list, R.id.tv_shop_name, "木木家居");
        assertEquals("待收货", text(mug, R.id.tv_shop_type));
        assertEquals("陶瓷马克杯 白", text(mug, R.id.tv_commodity_content));

        mug.findViewById(R.id.tv_confirm_receipt).performClick();
        ShopAMall.idle(1);
        ShopBSteps.tapInDialog(R.id.tv_close);
        assertEquals(3, Uploads.row("orders", "order_id", "81651").get("order_status").getAsInt());
        mug.findViewById(R.id.tv_confirm_receipt).performClick();
        ShopAMall.idle(1);
        ShopBSteps.tapInDialog(R.id.tv_sure);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, Uploads.row("orders", "order_id", "81651").get("order_status").getAsInt());
        assertNull(ShopAMall.row(list, R.id.tv_commodity_content, "陶瓷马克杯"));

        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(0);
        ShopAMall.idle(1);
        View candle = ShopAMall.row(ShopBSteps.shown(orders, R.id.recyclerView), R.id.tv_commodity_content, "香薰蜡烛");
        assertNotNull(candle);
        assertEquals("已完成", text(candle, R.id.tv_shop_type));
    }
}
