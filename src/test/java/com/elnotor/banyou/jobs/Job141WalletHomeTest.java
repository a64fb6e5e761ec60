package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.fragment.RechargeMoneyFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 141: 我的钱包, from the Mine tab or the slide menu, opens on 充值 with the user's own balance, beside 佣金结算. */
@RunWith(RobolectricTestRunner.class)
public class Job141WalletHomeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void walletShowsTheUsersBalance() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        MyNewWalletActivity wallet = WalletSteps.wallet(main);
        TabLayout tabs = wallet.findViewById(R.id.tl_tab_pager);
        assertEquals("充值", tabs.getTabAt(0).getText().toString());
        assertEquals("佣金结算", tabs.getTabAt(1).getText().toString());
        TextView balance = WalletSteps.fragment(wallet, RechargeMoneyFragment.class).getView().findViewById(R.id.text_money);
        assertEquals(String.valueOf((long) WalletSteps.user(WalletSteps.RICH).get("balance").getAsDouble()), balance.getText().toString());

        // another user, from the slide menu
        main = WalletSteps.signIn(WalletSteps.POOR);
        WalletSteps.mine(main).findViewById(R.id.img_setting).performClick();
        main.findViewById(R.id.ll_mineWallet).performClick();
        wallet = WalletSteps.follow(main, MyNewWalletActivity.class);
        TabLayout menuTabs = wallet.findViewById(R.id.tl_tab_pager);
        JobSupport.await(() -> menuTabs.getTabCount() == 2);
        balance = WalletSteps.fragment(wallet, RechargeMoneyFragment.class).getView().findViewById(R.id.text_money);
        assertEquals(String.valueOf((long) WalletSteps.user(WalletSteps.POOR).get("balance").getAsDouble()), balance.getText().toString());
    }
}
