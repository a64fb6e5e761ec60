package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.OrderPaymentInformationLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job166OrderDetailTest {
    @Test
    public void paidOrderShowsBuySuccess() throws Exception {
        JobSupport.signIn();
        String order = JobSupport.call("/bxapi/Ordercreate/create?sku_id=31&num=2");
        int orderId = Integer.parseInt(JobSupport.field(order, "order_id"));
        JobSupport.call("/bxapi/Order/orderPayBalance?out_trade_no=" + JobSupport.field(order, "out_trade_no"));

        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("orderPos", 0);
        OrderPaymentInformationLActivity a =
                Robolectric.buildActivity(OrderPaymentInformationLActivity.class, intent).setup().get();
        TextView status = a.findViewById(R.id.tv_order_status);
        String success = a.getString(R.string.goods_buy_success);
        JobSupport.await(() -> success.equals(status.getText().toString()));
        assertEquals(success, status.getText().toString());
    }
}
