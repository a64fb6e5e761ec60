package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.activity.RechargeRecordActivity;
import com.elnotor.banyou.ui.activity.VipCenterActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 147 and 143: 会员中心 from the slide menu; a tier the balance cannot pay sends the user to the wallet, a tier it
 * can pay is taken from the balance, shows its expiry, and is listed in 购买记录.
 */
@RunWith(RobolectricTestRunner.class)
public class Job147VipCentreTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void buyTheTierTheBalancePays() throws Exception {
        MainActivity main = WalletSteps.signIn(WalletSteps.POOR);
        JsonObject me = WalletSteps.user(WalletSteps.POOR);
        double balance = me.get("balance").getAsDouble();
        WalletSteps.mine(main).findViewById(R.id.img_setting).performClick();
        main.findViewById(R.id.ll_mineVip).performClick();
        VipCenterActivity vip = WalletSteps.follow(main, VipCenterActivity.class);
        RecyclerView tiers = vip.findViewById(R.id.recyclerview_pay);
        JobSupport.await(() -> tiers.getAdapter().getItemCount() == 2);
        assertEquals("余小鱼", ((TextView) vip.findViewById(R.id.vip_name)).getText().toString());

        // 年度会员 costs more than the balance
        WalletSteps.row(tiers, R.id.tv_vip_name, "年度会员").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要购买300吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        WalletSteps.follow(vip, MyNewWalletActivity.class);
        assertEquals(balance, me.get("balance").getAsDouble(), 0.001);

        WalletSteps.row(tiers, R.id.tv_vip_name, "月度会员").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TextView expiry = vip.findViewById(R.id.tv_un_open);
        JobSupport.await(() -> expiry.getText().toString().startsWith("有效期至"));
        assertTrue(expiry.getText().toString().startsWith("有效期至"));
        assertEquals("1", me.get("vip_status").getAsString());
        assertEquals(balance - 30, me.get("balance").getAsDouble(), 0.001);

        vip.findViewById(R.id.tv_right_title).performClick();
        RechargeRecordActivity records = WalletSteps.follow(vip, RechargeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView_blacklist);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("¥30", ((TextView) WalletSteps.row(list, R.id.tv_record_title, "月度会员").findViewById(R.id.tv_record_amount)).getText().toString());
    }
}
