package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.ShopAMall;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 159: 阿杰 opens 帆布包 (no specs) from the mall's 服饰 tab and taps 加入购物车 twice in a hurry: one piece
 * goes into his cart, and the cart badge shows his cart's count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job159AddToCartTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void addsOnePieceToTheCart() throws Exception {
        Activity detail = ShopAMall.goods("13800000002", "服饰", "帆布包");
        int before = inCart(31);
        View add = detail.findViewById(R.id.tvAddShopCar);
        add.performClick();
        add.performClick();
        ShopAMall.idle(2);
        assertEquals(before + 1, inCart(31));
        TextView badge = detail.findViewById(R.id.tv_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(inCart(-1)), badge.getText().toString());
    }

    /** How many pieces of the sku (-1: of all goods) 阿杰's cart holds at the stand-in server. */
    private static int inCart(int sku) {
        int n = 0;
        for (JsonObject row : StandInServer.start().rows("cart")) {
            if (row.get("owner_id").getAsInt() == 2 && (sku < 0 || row.get("sku_id").getAsInt() == sku)) n += row.get("num").getAsInt();
        }
        return n;
    }
}
