package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.BeanCommonActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 144: the wallet's 佣金结算 tab shows the user's commission balance, total and frozen part; the income rows open their details under
 * that kind's income of today and of the month. */
@RunWith(RobolectricTestRunner.class)
public class Job144CommissionSettlementTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void settlementTabShowsTheCommission() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        MyNewWalletActivity wallet = WalletSteps.wallet(main);
        View tab = WalletSteps.walletTab(wallet, 1);
        JsonObject row = StandInServer.start().rows("commissions").stream().filter(c -> c.get("owner_id").getAsInt() == 7901).findFirst().get();
        TextView balance = tab.findViewById(R.id.yue_guzi);
        JobSupport.await(() -> row.get("commission_price").getAsString().contentEquals(balance.getText()));
        assertEquals(row.get("commission_price").getAsString(), balance.getText().toString());
        assertEquals(row.get("commission_total_price").getAsString(), ((TextView) tab.findViewById(R.id.count_guzi)).getText().toString());
        assertEquals(row.get("commission_pre_price").getAsString(), ((TextView) tab.findViewById(R.id.freeze_guzi)).getText().toString());

        JsonObject today = row.getAsJsonObject("today_details"), month = row.getAsJsonObject("month_details");
        tab.findViewById(R.id.rv_live_income_guzi).performClick();
        BeanCommonActivity live = WalletSteps.follow(wallet, BeanCommonActivity.class);
        assertTrue(MineSteps.shows(live, "今日 " + today.get("live").getAsString() + " · 本月 " + month.get("live").getAsString()));
        tab.findViewById(R.id.rv_video_income_guzi).performClick();
        BeanCommonActivity video = WalletSteps.follow(wallet, BeanCommonActivity.class);
        assertTrue(MineSteps.shows(video, "今日 " + today.get("film").getAsString() + " · 本月 " + month.get("film").getAsString()));
    }

    @Test
    public void noIncomeShowsNoNullFigures() throws Exception {
        MyNewWalletActivity wallet = WalletSteps.wallet(WalletSteps.signIn(WalletSteps.POOR));
        WalletSteps.walletTab(wallet, 1).findViewById(R.id.rv_other_income_guzi).performClick();
        BeanCommonActivity other = WalletSteps.follow(wallet, BeanCommonActivity.class);
        assertEquals("今日  · 本月 ", ((TextView) other.findViewById(R.id.tv_msg_list_title)).getText().toString());
    }
}
