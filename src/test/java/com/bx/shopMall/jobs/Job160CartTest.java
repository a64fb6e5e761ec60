package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.view.dialog.SpecificationsDialog;
import com.bx.shopMall.activity.activity_l.ConfirmOrderInformationLActivity;
import com.bx.shopMall.activity.activity_l.ShoppingCarActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.ShopAMall;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Job 160: 小美 puts 卫衣 in size L into her cart and opens the cart from the goods detail: the line shows its
 * name, size, promotion and price; typing 99 pieces (more than in stock) puts the number back; she chooses all
 * and settles: the order confirmation gets that cart line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job160CartTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void cartShowsTheLineAndSettlesIt() throws Exception {
        Activity detail = ShopAMall.goods("13800000003", "服饰", "卫衣");
        detail.findViewById(R.id.tvAddShopCar).performClick();
        ShopAMall.idle(1);
        Dialog specs = ShopAMall.dialog(SpecificationsDialog.class);
        ViewGroup sizes = ShopAMall.row(specs.findViewById(R.id.rvSKU), R.id.tvName, "尺码").findViewById(R.id.tfSKU);
        sizes.getChildAt(1).performClick();
        ShopAMall.idle(2);
        specs.findViewById(R.id.tvOk).performClick();
        ShopAMall.idle(2);

        ShopAMall.started(detail);
        detail.findViewById(R.id.tvShopCar).performClick();
        ShoppingCarActivity cart = ShopAMall.follow(detail);
        RecyclerView lines = cart.findViewById(R.id.rv_cart);
        View line = ShopAMall.row(lines, R.id.tv_goods_title, "卫衣 L");
        assertNotNull("卫衣 L is not in the cart", line);
        assertEquals("L", ((TextView) line.findViewById(R.id.tv_goods_size)).getText().toString());
        assertEquals("买二件包邮", ((TextView) line.findViewById(R.id.tv_spike)).getText().toString());
        assertEquals("99.0", ((TextView) line.findViewById(R.id.tv_num)).getText().toString());

        EditText pieces = line.findViewById(R.id.tv_goods_num);
        String had = pieces.getText().toString();
        pieces.setText("99");
        ShopAMall.idle(1);
        assertEquals(had, pieces.getText().toString());

        cart.findViewById(R.id.ll_all_select).performClick();
        cart.findViewById(R.id.tv_settle).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderInformationLActivity.class.getName(), next.getComponent().getClassName());
        String cartId = null;
        for (JsonObject row : StandInServer.start().rows("cart")) {
            if (row.get("owner_id").getAsInt() == 3 && row.get("sku_id").getAsInt() == 81512) cartId = row.get("cart_id").getAsString();
        }
        assertTrue(next.getStringExtra("10X101"), Arrays.asList(next.getStringExtra("10X101").split(",")).contains(cartId));
    }
}
