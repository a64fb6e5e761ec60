package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.MyWalletLActivity;
import com.bx.shopMall.activity.activity_l.WithdrawLActivity;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.WalletSteps;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 150: the shop wallet's 提现 to the default Alipay account: an amount above the balance is cut back, an
 * application takes its amount from the balance (held), and the wallet shows the new balance and the withdrawal. The
 * commission's 提现 (我的 › 店铺 › 佣金, whose page's script opens it) takes the fee of the shop's settings off an amount.
 */
@RunWith(RobolectricTestRunner.class)
public class Job150ShopWithdrawalTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void withdrawalsComeOffTheBalance() throws Exception {
        final MyWalletLActivity wallet = WalletSteps.shopWallet(WalletSteps.signIn(WalletSteps.RICH));
        JsonObject me = WalletSteps.user(WalletSteps.RICH);
        int applies = StandInServer.start().rows("withdraws").size();
        for (String amount : new String[]{"10", "20.5"}) {
            double balance = me.get("balance").getAsDouble();
            TextView shown = wallet.findViewById(R.id.tv_balance);
            JobSupport.await(() -> String.format("%.2f", balance).contentEquals(shown.getText()));
            assertEquals(String.format("%.2f", balance), shown.getText().toString());
            wallet.findViewById(R.id.tv_withdraw).performClick();
            WithdrawLActivity withdraw = WalletSteps.follow(wallet, WithdrawLActivity.class);
            TextView account = withdraw.findViewById(R.id.tv_phone);
            EditText money = withdraw.findViewById(R.id.et_num);
            JobSupport.await(() -> "qianduoduo@alipay.test".contentEquals(account.getText()) && money.getHint() != null);
            assertEquals("qianduoduo@alipay.test", account.getText().toString());

            // more than the balance: the last digit typed is taken back
            money.setText(String.valueOf((long) balance * 10));
            assertEquals(String.valueOf((long) balance), money.getText().toString());
            money.setText(amount);
            withdraw.findViewById(R.id.tv_withdraw).performClick();
            JobSupport.await(withdraw::isFinishing);
            assertTrue(withdraw.isFinishing());
            assertEquals(balance - Double.parseDouble(amount), me.get("balance").getAsDouble(), 0.001);
            JsonObject apply = StandInServer.start().rows("withdraws").get(0);
            assertEquals(amount, apply.get("apply_money").getAsString());
            assertEquals("alipay", apply.get("transfer_type").getAsString());
            assertEquals("qianduoduo@alipay.test", apply.get("account_number").getAsString());
            WalletSteps.back(wallet);
            RecyclerView details = wallet.findViewById(R.id.recyclerView);
            String taken = String.format("%.2f", Double.parseDouble(amount));
            JobSupport.await(() -> WalletSteps.find(details, R.id.tv_num, taken) != null);
            assertEquals("提现", ((TextView) WalletSteps.row(details, R.id.tv_num, taken).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(applies + 2, StandInServer.start().rows("withdraws").size());
    }

    @Test
    public void commissionWithdrawalTakesItsFee() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        View mine = WalletSteps.mine(main);
        mine.findViewById(com.elnotor.banyou.R.id.shopping_guide_order).performClick();
        mine.findViewById(com.elnotor.banyou.R.id.rl_commission).performClick();
        ShopMallWebviewActivity page = WalletSteps.follow(main, ShopMallWebviewActivity.class);
        ((ShopMallWebviewActivity.AndroidInterface) shadowOf(web(page.findViewById(R.id.webView))).getJavascriptInterface("WebViewJavascriptBridge")).goToWithdraw("commission_withdraw");
        WithdrawLActivity withdraw = WalletSteps.follow(page, WithdrawLActivity.class);
        EditText money = withdraw.findViewById(R.id.et_num);
        TextView fee = withdraw.findViewById(R.id.tv_handling_fee);
        JobSupport.await(() -> "可提现¥80.00".equals(String.valueOf(money.getHint())));
        // the amount typed once the screen has its settings (the fee shows as the amount is typed)
        JobSupport.await(() -> {
            money.setText("40");
            return "手续费5.0%".contentEquals(fee.getText());
        });
        assertEquals("手续费5.0%", fee.getText().toString());
        assertEquals("￥38.00", ((TextView) withdraw.findViewById(R.id.tv_amount_account_num)).getText().toString());
    }

    /** The innermost WebView: AgentWeb puts its own inside the page's web view. */
    private static WebView web(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return v instanceof WebView ? (WebView) v : null;
    }
}
