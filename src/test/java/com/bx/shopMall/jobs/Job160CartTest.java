package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ConfirmOrderInformationLActivity;
import com.bx.shopMall.activity.activity_l.ShoppingCarActivity;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Job 160: the cart lists the user's goods; select all and settle opens order confirmation for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job160CartTest {

    @Test
    public void selectAllAndSettleConfirmsTheCartGoods() throws Exception {
        ShopLogin.signIn();
        // The seed cart row (cart_id 1, sku 21) carries only ids; give it the sku fields the cart shows.
        for (JsonObject row : StandInServer.start().rows("cart")) {
            if (row.get("cart_id").getAsInt() != 1) continue;
            row.addProperty("stock", 8);
            row.addProperty("sku_name", "蓝牙耳机 白");
            row.addProperty("discount_price", "199.00");
            row.addProperty("introduction", "");
            row.addProperty("sku_spec_format", "");
            row.addProperty("sku_image", "");
        }
        ShoppingCarActivity activity = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();

        RecyclerView rv = activity.findViewById(R.id.rv_cart);
        for (int i = 0; i < 50 && rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(1, rv.getAdapter().getItemCount());

        activity.findViewById(R.id.ll_all_select).performClick();
        activity.findViewById(R.id.tv_settle).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderInformationLActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("10X101"));
    }
}
