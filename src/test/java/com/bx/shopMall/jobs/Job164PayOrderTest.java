package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.PayMethodLActivity;
import com.bx.shopMall.activity.activity_l.PaymentCompletedActivity;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job164PayOrderTest {
    @Test
    public void payingWithBalancePaysTheOrderAndOpensPaymentCompleted() throws Exception {
        JobSupport.signIn();
        String order = JobSupport.call("/bxapi/Ordercreate/create?sku_id=11&num=1");
        String orderId = JobSupport.field(order, "order_id");
        String outTradeNo = JobSupport.field(order, "out_trade_no");
        Intent intent = new Intent().putExtra("payMoney", "99.0").putExtra("orderType", "qrdd")
                .putExtra("orderId", Integer.valueOf(orderId)).putExtra("outTradeNo", outTradeNo);
        PayMethodLActivity a = Robolectric.buildActivity(PayMethodLActivity.class, intent).setup().get();

        ((RadioButton) a.findViewById(R.id.rb_balance)).setChecked(true);
        a.findViewById(R.id.tv_pay).performClick();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals(PaymentCompletedActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject paid = null;
        for (JsonObject row : StandInServer.start().rows("orders")) {
            if (row.get("order_id").getAsString().equals(orderId)) paid = row;
        }
        assertEquals(1, paid.get("pay_status").getAsInt());
    }
}
