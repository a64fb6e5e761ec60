package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.PayMethodLActivity;
import com.bx.shopMall.activity.activity_l.ShippingAddressLActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.elnotor.banyou.jobs.ShopBSteps.text;

/**
 * Job 163: 林夕 buys 香薰蜡烛 from the mall's 家居 tab: she chooses her other address instead of the default; one is the
 * least she can buy (less is refused); with two the shop's 满50减5 coupon is taken off; she leaves the shop a message
 * and submits: the order is kept with it and the chosen address, and the payment screen asks for the sum.
 * With all 8 蓝牙耳机 in stock chosen, she can still take one less.
 */
@RunWith(RobolectricTestRunner.class)
public class Job163ConfirmOrderTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void twoCandlesWithTheShopCouponAndAMessage() throws Exception {
        Activity detail = ShopBSteps.goods(ShopBSteps.signedIn("13800008163"), "家居", "香薰蜡烛");
        detail.findViewById(R.id.tvBuy).performClick();
        ShopAMall.idle(2);
        Activity confirm = ShopAMall.follow(detail);
        assertEquals("浙江省杭州市西湖区文一路 8 号", text(confirm.getWindow().getDecorView(), R.id.tv_address));
        ShippingAddressLActivity addresses = ShopBSteps.addresses(confirm);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_address).contains("江南大道")) list.getChildAt(i).performClick();
        }
        ShopAMall.idle(2);
        assertTrue(addresses.isFinishing());
        ShopBSteps.chosen(confirm, addresses);
        assertEquals("浙江省杭州市滨江区江南大道 6 号", text(confirm.getWindow().getDecorView(), R.id.tv_address));
        View shop = ((RecyclerView) confirm.findViewById(R.id.rv_order_item_list)).getChildAt(0);
        assertEquals("木木家居", text(shop, R.id.tv_shop_name));

        shop.findViewById(R.id.img_less).performClick();
        ShopAMall.idle(1);
        assertEquals(confirm.getString(R.string.toast_buy_num_than_min), ShadowToast.getTextOfLatestToast());
        shop.findViewById(R.id.img_add).performClick();
        ShopAMall.idle(2);
        shop = ((RecyclerView) confirm.findViewById(R.id.rv_order_item_list)).getChildAt(0);
        assertEquals("-¥5.0", text(shop, R.id.tv_shop_coupon_num));
        assertEquals("93.0", text(confirm.getWindow().getDecorView(), R.id.tv_botton_subtotal));

        ((EditText) shop.findViewById(R.id.et_input_mess)).setText("请周五前送到");
        confirm.findViewById(R.id.tv_submit_orders).performClick();
        ShopAMall.idle(1);
        ShopBSteps.tapInDialog(R.id.tv_sure);
        Activity pay = ShopAMall.follow(confirm);
        assertEquals(PayMethodLActivity.class, pay.getClass());
        assertEquals("￥93.0", text(pay.getWindow().getDecorView(), R.id.tv_pay_money));
        JsonObject order = Uploads.row("orders", "out_trade_no", pay.getIntent().getStringExtra("outTradeNo"));
        assertEquals("请周五前送到", order.get("buyer_message").getAsString());
        assertEquals("江南大道 6 号", order.get("address").getAsString());
        assertEquals(2, order.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals("93.00", order.get("pay_money").getAsString());
    }

    @Test
    public void fromTheWholeStockSheCanTakeOneLess() throws Exception {
        Activity detail = ShopBSteps.goods(ShopBSteps.signedIn("13800008163"), "数码", "蓝牙耳机");
        detail.findViewById(R.id.tvBuy).performClick();
        ShopAMall.idle(2);
        Activity confirm = ShopAMall.follow(detail);
        for (int i = 1; i < 8; i++) {
            shop(confirm).findViewById(R.id.img_add).performClick();
            ShopAMall.idle(1);
        }
        assertEquals(confirm.getString(R.string.goods_order_confirm_num, "8"), text(confirm.getWindow().getDecorView(), R.id.tv_botton_purchase_quantity));
        shop(confirm).findViewById(R.id.img_less).performClick();
        ShopAMall.idle(1);
        assertEquals(confirm.getString(R.string.goods_order_confirm_num, "7"), text(confirm.getWindow().getDecorView(), R.id.tv_botton_purchase_quantity));
    }

    private static View shop(Activity confirm) {
        return ((RecyclerView) confirm.findViewById(R.id.rv_order_item_list)).getChildAt(0);
    }
}
