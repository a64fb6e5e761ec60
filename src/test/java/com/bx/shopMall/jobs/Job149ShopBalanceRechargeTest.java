package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.MyWalletLActivity;
import com.bx.shopMall.activity.activity_l.PayMethodLActivity;
import com.bx.shopMall.activity.activity_l.WalletRechargeLActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.WalletSteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 149: the shop wallet's 充值 lists the balance recharge tiers; a chosen tier becomes an order paid on the pay
 * screen, where Alipay and WeChat are not available: the order stays unpaid and the balance as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class Job149ShopBalanceRechargeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void chosenTierMakesAnUnpaidOrder() throws Exception {
        MyWalletLActivity wallet = WalletSteps.shopWallet(WalletSteps.signIn(WalletSteps.RICH));
        double balance = WalletSteps.user(WalletSteps.RICH).get("balance").getAsDouble();
        int before = orders().size();
        wallet.findViewById(R.id.tv_recharge).performClick();
        WalletRechargeLActivity recharge = WalletSteps.follow(wallet, WalletRechargeLActivity.class);
        RecyclerView tiers = recharge.findViewById(R.id.recyclerView);
        JobSupport.await(() -> tiers.getAdapter().getItemCount() == 3);

        // no tier chosen yet
        recharge.findViewById(R.id.tv_recharge).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        pay(recharge, tiers, "100", R.id.rb_alipay, "95");
        JobSupport.await(() -> "支付宝支付暂不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付宝支付暂不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        pay(recharge, tiers, "200", R.id.rb_wechat, "188");
        JobSupport.await(() -> orders().size() == before + 2);

        List<JsonObject> orders = orders();
        assertEquals(before + 2, orders.size());
        assertEquals("188", orders.get(0).get("money").getAsString());
        assertEquals("95", orders.get(1).get("money").getAsString());
        for (JsonObject o : orders) assertEquals(0, o.get("pay_status").getAsInt());
        assertEquals(balance, WalletSteps.user(WalletSteps.RICH).get("balance").getAsDouble(), 0.001);
    }

    private static void pay(WalletRechargeLActivity recharge, RecyclerView tiers, String face, int way, String price) throws Exception {
        WalletSteps.row(tiers, R.id.tv_amount, face).performClick();
        recharge.findViewById(R.id.tv_recharge).performClick();
        PayMethodLActivity pay = WalletSteps.follow(recharge, PayMethodLActivity.class);
        assertEquals("￥" + price, ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        ((RadioButton) pay.findViewById(way)).setChecked(true);
        pay.findViewById(R.id.tv_pay).performClick();
    }

    /** 钱多多's balance recharge orders on the server, newest first. */
    private static List<JsonObject> orders() {
        return StandInServer.start().rows("recharge_orders").stream()
                .filter(o -> o.get("owner_id").getAsInt() == 7901 && o.get("order_type").getAsString().equals("member_recharge"))
                .collect(Collectors.toList());
    }
}
