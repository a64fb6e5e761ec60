package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.activity.activity_l.MyWalletLActivity;
import com.bx.shopMall.activity.activity_l.WithdrawLActivity;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.BindWithdrawAccountActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 146: a user without a payout account picks 支付宝 on the withdrawal; the binding checks the SMS code (a wrong one
 * is refused); the right one goes on to the WeChat sign-in the shop account needs, not installed here, so no account
 * is made.
 */
@RunWith(RobolectricTestRunner.class)
public class Job146BindWithdrawAccountTest {
    @After
    public void closeScreens() {
        WalletSteps.close();
    }

    @Test
    public void alipayBindingChecksTheCode() throws Exception {
        MyWalletLActivity wallet = WalletSteps.shopWallet(WalletSteps.signIn(WalletSteps.POOR));
        wallet.findViewById(com.bx.shopMall.R.id.tv_withdraw).performClick();
        WithdrawLActivity withdraw = WalletSteps.follow(wallet, WithdrawLActivity.class);
        withdraw.findViewById(com.bx.shopMall.R.id.cv_method).performClick();
        JobSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ways = ShadowDialog.getLatestDialog();
        ways.findViewById(com.bx.shopMall.R.id.tv_zfb).performClick();
        BindWithdrawAccountActivity bind = WalletSteps.follow(withdraw, BindWithdrawAccountActivity.class);
        int accounts = StandInServer.start().rows("accounts").size();

        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("xiaoyu@alipay.test");
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("余小鱼");
        ((EditText) bind.findViewById(R.id.et_phone_num)).setText(WalletSteps.POOR);
        bind.findViewById(R.id.tv_reg_getcode).performClick();
        TextView getCode = bind.findViewById(R.id.tv_reg_getcode);
        JobSupport.await(() -> getCode.getText().toString().endsWith(" s"));
        String code = StandInServer.start().smsCode(WalletSteps.POOR);

        ((EditText) bind.findViewById(R.id.et_auth_code)).setText(code.equals("0000") ? "1111" : "0000");
        bind.findViewById(R.id.tv_submit).performClick();
        JobSupport.await(() -> "验证码错误".equals(WalletSteps.toast()));
        assertEquals("验证码错误", WalletSteps.toast());

        ((EditText) bind.findViewById(R.id.et_auth_code)).setText(code);
        bind.findViewById(R.id.tv_submit).performClick();
        String noWeChat = bind.getString(R.string.toast_intall_wx_app);
        JobSupport.await(() -> noWeChat.equals(WalletSteps.toast()));
        assertEquals(noWeChat, WalletSteps.toast());
        assertEquals(accounts, StandInServer.start().rows("accounts").size());
    }
}
