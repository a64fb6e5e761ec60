package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.AllOrderActivity;
import com.bx.shopMall.activity.activity_l.OrderPaymentInformationLActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 166: 林夕 submits an order of 陶瓷马克杯 and leaves it unpaid; from 待付款 she opens it: 待支付 with the time left
 * to pay; she cancels it, first without a reason (refused), then because 信息填写错误，重新拍: it is closed with that reason.
 */
@RunWith(RobolectricTestRunner.class)
public class Job166OrderDetailTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void cancelsTheUnpaidOrderWithAReason() throws Exception {
        MainActivity main = ShopBSteps.signedIn("13800008163");
        String trade = ShopBSteps.ordered(main).getIntent().getStringExtra("outTradeNo");

        AllOrderActivity orders = ShopBSteps.mine(main, com.elnotor.banyou.R.id.tv_pending_payment);
        RecyclerView list = ShopBSteps.shown(orders, R.id.recyclerView);
        View mine = list.getChildAt(0);
        assertEquals("待付款", text(mine, R.id.tv_shop_type));
        ((RecyclerView) mine.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ShopAMall.idle(1);
        OrderPaymentInformationLActivity order = ShopAMall.follow(orders);
        View page = order.getWindow().getDecorView();
        assertEquals("待支付", text(page, R.id.tv_order_status));
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_order_countdown).getVisibility());
        assertEquals(trade, Uploads.row("orders", "order_no", text(page, R.id.tv_order_num)).get("out_trade_no").getAsString());

        order.findViewById(R.id.tv_cancel_order).performClick();
        ShopAMall.idle(1);
        View reasons = ((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("OrderCloseLDialog")).getView();
        ShopBSteps.withText(reasons, "确定").performClick();
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        ShopBSteps.withText(reasons, "信息填写错误，重新拍").performClick();
        ShopBSteps.withText(reasons, "确定").performClick();
        ShopAMall.idle(2);
        assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());
        JsonObject closed = Uploads.row("orders", "out_trade_no", trade);
        assertEquals(-1, closed.get("order_status").getAsInt());
        assertEquals("信息填写错误，重新拍", closed.get("cancle_reason_name").getAsString());
    }
}
