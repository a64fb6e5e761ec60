package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.BeanCommonActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 144: the wallet's 佣金结算 tab shows the user's commission balance, total and frozen part; the income rows open their details. */
@RunWith(RobolectricTestRunner.class)
public class Job144CommissionSettlementTest {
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

        tab.findViewById(R.id.rv_live_income_guzi).performClick();
        BeanCommonActivity live = WalletSteps.follow(wallet, BeanCommonActivity.class);
        assertEquals("live", live.getIntent().getStringExtra("type"));
        assertEquals("60", live.getIntent().getStringExtra("countIncome"));
        tab.findViewById(R.id.rv_video_income_guzi).performClick();
        BeanCommonActivity video = WalletSteps.follow(wallet, BeanCommonActivity.class);
        assertEquals("1", video.getIntent().getStringExtra("todayIncome"));
        assertEquals("10", video.getIntent().getStringExtra("countIncome"));
    }
}
