package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 141: a recharge link opens the wallet with its recharge and settlement tabs. */
@RunWith(RobolectricTestRunner.class)
public class Job141WalletHomeTest {
    @Test
    public void walletShowsTabs() throws Exception {
        JobSupport.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///recharge", from, "", false);
        Intent open = shadowOf(from).getNextStartedActivity();
        MyNewWalletActivity a = Robolectric.buildActivity(MyNewWalletActivity.class, open).setup().get();
        TabLayout tabs = a.findViewById(R.id.tl_tab_pager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(a.getString(R.string.wallet_recharge), tabs.getTabAt(0).getText().toString());
        assertEquals(a.getString(R.string.wallet_settlement), tabs.getTabAt(1).getText().toString());
    }
}
