package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.view.PaymentDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 142: the recharge tab makes an order for the chosen amount once the agreement is ticked; Alipay and WeChat are
 * not available here, so the orders stay unpaid and the balance stays as it was. 消费明细 lists what he spent: a gift he sent.
 */
@RunWith(RobolectricTestRunner.class)
public class Job142RechargeCoinsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        Watch.leave();
        WalletSteps.close();
    }

    @Test
    public void chosenAmountsMakeUnpaidOrders() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        double balance = WalletSteps.user(WalletSteps.RICH).get("balance").getAsDouble();
        int before = mine().size();
        MyNewWalletActivity wallet = WalletSteps.wallet(main);
        View tab = WalletSteps.walletTab(wallet, 0);
        RecyclerView amounts = tab.findViewById(R.id.recyclerview);

        // the agreement is not ticked yet
        WalletSteps.row(amounts, R.id.tv_recharge_price, "30").performClick();
        WalletSteps.tap(tab.findViewById(R.id.tv_chongzhi));
        assertEquals("您未同意充值消费协议", WalletSteps.toast());

        tab.findViewById(R.id.checkbox).performClick();
        WalletSteps.tap(tab.findViewById(R.id.tv_chongzhi));
        ((PaymentDialog) ShadowDialog.getLatestDialog()).mTxtCancel.performClick();
        JobSupport.await(() -> "支付宝支付暂不可用，订单未支付".equals(WalletSteps.toast()));
        assertEquals("支付宝支付暂不可用，订单未支付", WalletSteps.toast());

        WalletSteps.row(amounts, R.id.tv_recharge_price, "6").performClick();
        WalletSteps.tap(tab.findViewById(R.id.tv_chongzhi));
        ((PaymentDialog) ShadowDialog.getLatestDialog()).mTxtSure.performClick();
        String unpaid = wallet.getString(R.string.wallet_pay_unpaid);
        JobSupport.await(() -> unpaid.equals(WalletSteps.toast()));
        assertEquals(unpaid, WalletSteps.toast());

        List<JsonObject> orders = mine();
        assertEquals(before + 2, orders.size());
        assertEquals("60", orders.get(0).get("bean").getAsString());
        assertEquals("300", orders.get(1).get("bean").getAsString());
        for (JsonObject o : orders) assertEquals(0, o.get("pay_status").getAsInt());
        assertEquals(balance, WalletSteps.user(WalletSteps.RICH).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void consumerDetailsListTheGiftSent() throws Exception {
        com.elnotor.banyou.ui.activity.VideoPlayNewActivity room = Watch.enter(WalletSteps.RICH, "小七的舞蹈课");
        int sent = StandInServer.start().rows("gift_sends").size();
        Watch.pickGift(room, "玫瑰").findViewById(R.id.tv_gift_send).performClick();
        JobSupport.await(() -> StandInServer.start().rows("gift_sends").size() > sent);
        Watch.leave();

        View line = WalletSteps.spentLine(WalletSteps.RICH, "送出礼物 玫瑰 x1");
        assertEquals(line.getContext().getString(R.string.wallet_bean_amount, "1"), ((android.widget.TextView) line.findViewById(R.id.tv_record_amount)).getText().toString());
    }

    /** 钱多多's recharge orders on the server, newest first. */
    private static List<JsonObject> mine() {
        return StandInServer.start().rows("recharge_orders").stream()
                .filter(o -> o.get("owner_id").getAsString().equals("7901")).collect(Collectors.toList());
    }
}
