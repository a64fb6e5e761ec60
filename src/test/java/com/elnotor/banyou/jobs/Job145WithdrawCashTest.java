package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.activity.SettlementRecordsActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.activity.WithdrawCashActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 145: 结算 on the settlement tab withdraws commission, the 提现 link withdraws millet: each shows what can be
 * withdrawn, refuses more, and a valid amount leaves the balance (the commission is held as frozen) and is recorded
 * (the settlement shows in 结算记录). An anchor's millet comes from the gifts she receives: 琪琪's 提现 shows the 玫瑰
 * 余小鱼 sent her.
 */
@RunWith(RobolectricTestRunner.class)
public class Job145WithdrawCashTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
        Watch.leave();
    }

    @Test
    public void giftsReceivedCanBeWithdrawn() throws Exception {
        // 余小鱼 sends 琪琪 a 玫瑰 in her room
        double millet = Double.parseDouble("0" + (WalletSteps.user("13800008303").has("millet") ? WalletSteps.user("13800008303").get("millet").getAsString() : ""));
        VideoPlayNewActivity room = Watch.enter(WalletSteps.POOR, "琪琪的歌房");
        android.app.Dialog panel = Watch.pickGift(room, "玫瑰");
        int sent = StandInServer.start().rows("gift_sends").size();
        panel.findViewById(R.id.tv_gift_send).performClick();
        JobSupport.await(() -> StandInServer.start().rows("gift_sends").size() > sent);

        // 琪琪's withdraw link
        MainActivity main = WalletSteps.signIn("13800008303");
        JsToJumpUtil.getInstance().JsTo("bx:///oneWithdrawal", main, "", false);
        WithdrawCashActivity income = WalletSteps.follow(main, WithdrawCashActivity.class);
        assertEquals("可提现 " + String.format("%.2f", millet + 1) + "（比例 10:1）", ((TextView) income.findViewById(R.id.tv_withdraw_can)).getText().toString());
    }

    @Test
    public void withdrawalsAreCheckedAndHeld() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        MyNewWalletActivity wallet = WalletSteps.wallet(main);
        android.view.View tab = WalletSteps.walletTab(wallet, 1);
        JsonObject commission = StandInServer.start().rows("commissions").stream().filter(c -> c.get("owner_id").getAsInt() == 7901).findFirst().get();
        double can = commission.get("commission_price").getAsDouble(), frozen = commission.get("commission_pre_price").getAsDouble();
        int logs = StandInServer.start().rows("cash_logs").size();
        tab.findViewById(R.id.rv_other_guzijiesuan).performClick();
        WithdrawCashActivity cash = WalletSteps.follow(wallet, WithdrawCashActivity.class);
        assertEquals("可提现 " + commission.get("commission_price").getAsString() + "（比例 1:1）",
                ((TextView) cash.findViewById(R.id.tv_withdraw_can)).getText().toString());

        // more than there is
        ((EditText) cash.findViewById(R.id.et_withdraw_amount)).setText(String.valueOf(can + 1));
        cash.findViewById(R.id.tv_withdraw_submit).performClick();
        assertEquals("请输入有效的提现数量", WalletSteps.toast());
        // a point alone is no amount
        ((EditText) cash.findViewById(R.id.et_withdraw_amount)).setText(".");
        cash.findViewById(R.id.tv_withdraw_submit).performClick();
        assertEquals("请输入有效的提现数量", WalletSteps.toast());

        ((EditText) cash.findViewById(R.id.et_withdraw_amount)).setText("10");
        cash.findViewById(R.id.tv_withdraw_submit).performClick();
        JobSupport.await(cash::isFinishing);
        assertTrue(cash.isFinishing());
        assertEquals("提现申请已提交", WalletSteps.toast());
        assertEquals(can - 10, commission.get("commission_price").getAsDouble(), 0.001);
        assertEquals(frozen + 10, commission.get("commission_pre_price").getAsDouble(), 0.001);
        assertEquals(logs + 1, StandInServer.start().rows("cash_logs").size());
        tab.findViewById(R.id.text_settlement).performClick();
        SettlementRecordsActivity records = WalletSteps.follow(wallet, SettlementRecordsActivity.class);
        RecyclerView settled = records.findViewById(R.id.rv_msg_list);
        JobSupport.await(() -> settled.getChildCount() > 0);
        assertEquals("佣金结算  10.00", ((TextView) settled.getChildAt(0).findViewById(R.id.tv_msg_title)).getText().toString());

        // the millet income, through the app's withdraw link
        JsonObject me = WalletSteps.user(WalletSteps.RICH);
        double millet = me.get("millet").getAsDouble();
        JsToJumpUtil.getInstance().JsTo("bx:///oneWithdrawal", main, "", false);
        WithdrawCashActivity income = WalletSteps.follow(main, WithdrawCashActivity.class);
        assertEquals("可提现 " + me.get("millet").getAsString() + "（比例 10:1）", ((TextView) income.findViewById(R.id.tv_withdraw_can)).getText().toString());
        income.findViewById(R.id.tv_withdraw_all).performClick();
        ((EditText) income.findViewById(R.id.et_withdraw_amount)).setText("120");
        income.findViewById(R.id.tv_withdraw_submit).performClick();
        JobSupport.await(income::isFinishing);
        assertEquals(millet - 120, me.get("millet").getAsDouble(), 0.001);
        JsonObject log = StandInServer.start().rows("cash_logs").get(0);
        assertEquals("12.00", log.get("money").getAsString());
    }
}
