package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.other.fragment.CommissionSettlementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 144: the wallet's settlement tab shows the commission balance, total and frozen part; live income opens its details. */
@RunWith(RobolectricTestRunner.class)
public class Job144CommissionSettlementTest {
    @Test
    public void settlementTabShowsCommission() throws Exception {
        JobSupport.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///recharge", from, "", false);
        MyNewWalletActivity wallet = Robolectric.buildActivity(MyNewWalletActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TabLayout tabs = wallet.findViewById(R.id.tl_tab_pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        View tab = null;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommissionSettlementFragment) tab = f.getView();
        }
        TextView balance = tab.findViewById(R.id.yue_guzi);
        JobSupport.await(() -> "12.50".contentEquals(balance.getText()));
        assertEquals("12.50", balance.getText().toString());
        assertEquals("40.00", ((TextView) tab.findViewById(R.id.count_guzi)).getText().toString());
        assertEquals("3.00", ((TextView) tab.findViewById(R.id.freeze_guzi)).getText().toString());

        tab.findViewById(R.id.rv_live_income_guzi).performClick();
        Intent live = shadowOf(wallet).getNextStartedActivity();
        assertEquals("live", live.getStringExtra("type"));
        assertEquals("30", live.getStringExtra("countIncome"));
    }
}
