package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;
import com.elnotor.banyou.ui.fragment.RechargeMoneyFragment;
import com.elnotor.banyou.view.PaymentDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 142: the wallet's recharge tab makes an order for the chosen amount; Alipay is not available, so it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class Job142RechargeCoinsTest {
    @Test
    public void chosenAmountMakesAnUnpaidOrder() throws Exception {
        JobSupport.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///recharge", from, "", false);
        Intent open = shadowOf(from).getNextStartedActivity();
        MyNewWalletActivity wallet = Robolectric.buildActivity(MyNewWalletActivity.class, open).setup().get();
        Fragment tab = null;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) if (f instanceof RechargeMoneyFragment) tab = f;
        RecyclerView amounts = tab.getView().findViewById(R.id.recyclerview);
        JobSupport.await(() -> amounts.getAdapter().getItemCount() > 0);
        amounts.measure(0, 0);
        amounts.layout(0, 0, 1000, 1000);
        amounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((CheckBox) tab.getView().findViewById(R.id.checkbox)).setChecked(true);
        tab.getView().findViewById(R.id.tv_chongzhi).performClick();

        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        pay.mTxtCancel.performClick();
        JobSupport.await(() -> "支付宝支付暂不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付宝支付暂不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = StandInServer.start().rows("recharge_orders");
        assertEquals("7800", orders.get(0).get("id").getAsString());
        assertEquals("0", orders.get(0).get("pay_status").getAsString());
    }
}
