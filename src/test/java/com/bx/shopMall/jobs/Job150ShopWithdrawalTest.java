package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.MyWalletLActivity;
import com.bx.shopMall.activity.activity_l.WithdrawLActivity;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 150: from the shop wallet, a balance withdrawal to the default Alipay account is applied for. */
@RunWith(RobolectricTestRunner.class)
public class Job150ShopWithdrawalTest {
    @Test
    public void withdrawToDefaultAccount() throws Exception {
        JobSupport.signIn();
        MyWalletLActivity wallet = Robolectric.buildActivity(MyWalletLActivity.class).setup().get();
        wallet.findViewById(R.id.tv_withdraw).performClick();
        Intent open = shadowOf(wallet).getNextStartedActivity();
        WithdrawLActivity a = Robolectric.buildActivity(WithdrawLActivity.class, open).setup().get();
        TextView account = a.findViewById(R.id.tv_phone);
        JobSupport.await(() -> "xiaolu@alipay.test".contentEquals(account.getText()));
        assertEquals("xiaolu@alipay.test", account.getText().toString());

        int before = StandInServer.start().rows("withdraws").size();
        EditText amount = a.findViewById(R.id.et_num);
        // the most that can be withdrawn shows once the shop account's balance has come
        JobSupport.await(() -> amount.getHint() != null && amount.getHint().toString().matches(".*\\d.*"));
        amount.setText("10");
        a.findViewById(R.id.tv_withdraw).performClick();
        JobSupport.await(a::isFinishing);
        assertTrue(a.isFinishing());
        List<JsonObject> rows = StandInServer.start().rows("withdraws");
        assertEquals(before + 1, rows.size());
        assertEquals("10", rows.get(0).get("apply_money").getAsString());
        assertEquals("alipay", rows.get(0).get("transfer_type").getAsString());
        assertEquals("xiaolu@alipay.test", rows.get(0).get("account_number").getAsString());
    }
}
