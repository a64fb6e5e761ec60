package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.RechargeRecordActivity;
import com.elnotor.banyou.view.PaymentDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 143: 充值记录 lists the user's recharge orders, newest first, with coins, price and time; a user without any sees the empty page. */
@RunWith(RobolectricTestRunner.class)
public class Job143RechargeRecordsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void recordsListTheRechargeOrders() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.RICH);
        View tab = rechargeTab(main);
        tab.findViewById(R.id.checkbox).performClick();
        for (String price : new String[]{"30", "6"}) {
            WalletSteps.row(tab.findViewById(R.id.recyclerview), R.id.tv_recharge_price, price).performClick();
            WalletSteps.tap(tab.findViewById(R.id.tv_chongzhi));
            ((PaymentDialog) ShadowDialog.getLatestDialog()).mTxtSure.performClick();
            JobSupport.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        }
        WalletSteps.tap(tab.findViewById(R.id.tv_record_recharge));
        RechargeRecordActivity records = WalletSteps.follow((android.app.Activity) tab.getContext(), RechargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView_blacklist);
        JobSupport.await(() -> list.getAdapter().getItemCount() >= 2);
        WalletSteps.laidOut(list);
        View newest = list.getChildAt(0);
        assertEquals("¥6", ((TextView) newest.findViewById(R.id.tv_record_amount)).getText().toString());
        assertEquals("¥30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_record_amount)).getText().toString());
        assertEquals(records.getString(R.string.wallet_bean_amount, "300"), ((TextView) list.getChildAt(1).findViewById(R.id.tv_record_title)).getText().toString());

        // a user who never recharged
        tab = rechargeTab(WalletSteps.signIn(WalletSteps.POOR));
        WalletSteps.tap(tab.findViewById(R.id.tv_record_recharge));
        RechargeRecordActivity none = WalletSteps.follow((android.app.Activity) tab.getContext(), RechargeRecordActivity.class);
        View page = none.getWindow().getDecorView();
        JobSupport.await(() -> WalletSteps.shows(page, "这里空空如也"));
        assertTrue(WalletSteps.shows(page, "这里空空如也"));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView_blacklist)).getAdapter().getItemCount());
    }

    private static View rechargeTab(MainActivity main) throws Exception {
        return WalletSteps.walletTab(WalletSteps.wallet(main), 0);
    }
}
