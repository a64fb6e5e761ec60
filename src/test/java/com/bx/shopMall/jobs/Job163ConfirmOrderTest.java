package com.bx.shopMall.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ConfirmOrderInformationLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Job 163: "buy now" on goods detail opens the order confirmation, which quotes the chosen sku and quantity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job163ConfirmOrderTest {

    @Test
    public void buyingTwoEarphonesQuotesTheirTotal() throws Exception {
        ShopLogin.signIn();
        // The extras GoodsDetailActivity passes for a plain (non-seckill) purchase: sku 21 is 蓝牙耳机 at 199.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderInformationLActivity.class)
                .putExtra("selectSkuId", 21)
                .putExtra("selectNum", 2)
                .putExtra("anchorId", "")
                .putExtra("skillGoods", false);
        ConfirmOrderInformationLActivity activity =
                Robolectric.buildActivity(ConfirmOrderInformationLActivity.class, intent).setup().get();

        TextView goodsMoney = activity.findViewById(R.id.tv_amount_goods_num);
        TextView quantity = activity.findViewById(R.id.tv_botton_purchase_quantity);
        for (int i = 0; i < 50 && !goodsMoney.getText().toString().contains("398"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(goodsMoney.getText().toString(), goodsMoney.getText().toString().contains("398"));
        assertTrue(quantity.getText().toString(), quantity.getText().toString().contains("共2件"));
    }
}
