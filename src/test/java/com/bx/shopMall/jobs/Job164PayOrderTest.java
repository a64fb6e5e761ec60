package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.PaymentCompletedActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 164: 阿宁 (5 in his balance) cannot pay a 陶瓷马克杯 by balance, and Alipay is not available here: the order
 * stays unpaid; 林夕 pays hers by balance: it is paid and leaves her balance, and the payment is completed; her order
 * took the mug from the stock and her payment counts as a sale.
 */
@RunWith(RobolectricTestRunner.class)
public class Job164PayOrderTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void balancePaysAndTheOtherWaysLeaveTheOrderUnpaid() throws Exception {
        Activity pay = ShopBSteps.ordered(ShopBSteps.signedIn("13800008164"));
        pay.findViewById(R.id.tv_pay).performClick();
        ShopAMall.idle(2);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        ((RadioButton) pay.findViewById(R.id.rb_alipay)).setChecked(true);
        pay.findViewById(R.id.tv_pay).performClick();
        ShopAMall.idle(2);
        assertEquals("支付宝支付暂不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(pay).get("pay_status").getAsInt());

        int stock = mug().get("stock").getAsInt(), sold = mug().get("sale_num").getAsInt();
        pay = ShopBSteps.ordered(ShopBSteps.signedIn("13800008163"));
        assertEquals(stock - 1, mug().get("stock").getAsInt());
        double before = Uploads.row("users", "user_id", "8163").get("balance").getAsDouble();
        ((RadioButton) pay.findViewById(R.id.rb_balance)).setChecked(true);
        pay.findViewById(R.id.tv_pay).performClick();
        ShopAMall.idle(2);
        assertEquals(PaymentCompletedActivity.class, ShopAMall.follow(pay).getClass());
        assertEquals(1, order(pay).get("pay_status").getAsInt());
        assertEquals(before - 29.9, Uploads.row("users", "user_id", "8163").get("balance").getAsDouble(), 0.001);
        assertEquals(sold + 1, mug().get("sale_num").getAsInt());
    }

    private static com.google.gson.JsonObject mug() {
        return Uploads.row("goods", "sku_id", "81631");
    }

    private static com.google.gson.JsonObject order(Activity pay) {
        return Uploads.row("orders", "out_trade_no", pay.getIntent().getStringExtra("outTradeNo"));
    }
}
