package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsDetailActivity;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 159: on the detail of a goods without specs, "add to cart" puts one more of its sku in the user's cart. */
@RunWith(RobolectricTestRunner.class)
public class Job159AddToCartTest {
    @Test
    public void addsTheSkuToTheCart() throws Exception {
        JobSupport.signIn();
        int before = numInCart(21);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("sku_id", 21)).setup().get();
        RecyclerView list = a.findViewById(R.id.rvGoods);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);

        a.findViewById(R.id.tvAddShopCar).performClick();
        JobSupport.await(() -> numInCart(21) > before);
        assertEquals(before + 1, numInCart(21));
    }

    private static int numInCart(int sku) {
        int n = 0;
        for (JsonObject row : StandInServer.start().rows("cart")) {
            if (row.get("owner_id").getAsInt() == 1 && row.get("sku_id").getAsInt() == sku) n += row.get("num").getAsInt();
        }
        return n;
    }
}
