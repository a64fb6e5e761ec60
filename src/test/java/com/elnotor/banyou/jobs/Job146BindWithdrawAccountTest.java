package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.activity.activity_l.MyWalletLActivity;
import com.bx.shopMall.activity.activity_l.WithdrawLActivity;
import com.bx.shopMall.activity.activity_l.WithdrawMethodLActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.BindWithdrawAccountActivity;
import com.google.gson.JsonObject;
import com.star.baselibrary.util.AppConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Job 146: a user without a payout account picks 支付宝 on the withdrawal; the binding checks the SMS code (a wrong one
 * is refused); the right one goes on to the WeChat sign-in the shop account needs: without WeChat no account is made,
 * with it the account is bound and 提现账户 lists it. 小鹿 picks 到账开店账号 on the withdrawal and sets his WeChat account as the
 * default in 提现账户: the withdrawal goes to it, and the server keeps it as his one default.
 */
@RunWith(RobolectricTestRunner.class)
public class Job146BindWithdrawAccountTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void closeScreens() {
        ShareSDK.setAccount(Wechat.NAME, null, null);
        // the WeChat binding went through the sign-in util; the process ends with the test, and the next starts with none in progress
        AppConfig.thirdLogin = false;
        WalletSteps.close();
    }

    @Test
    public void alipayBindingChecksTheCode() throws Exception {
        MyWalletLActivity wallet = WalletSteps.shopWallet(WalletSteps.signIn(WalletSteps.POOR));
        wallet.findViewById(com.bx.shopMall.R.id.tv_withdraw).performClick();
        WithdrawLActivity withdraw = WalletSteps.follow(wallet, WithdrawLActivity.class);
        withdraw.findViewById(com.bx.shopMall.R.id.cv_method).performClick();
        JobSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.bx.shopMall.R.id.tv_zfb) != null);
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

        // with WeChat on the phone, its sign-in names the shop account's holder and the account is bound
        shadowOf(bind.getPackageManager()).installPackage(wechat());
        ShareSDK.setAccount(Wechat.NAME, "wx-open-146", "小鱼微信");
        bind.findViewById(R.id.tv_submit).performClick();
        WithdrawMethodLActivity methods = WalletSteps.follow(bind, WithdrawMethodLActivity.class);
        RecyclerView list = methods.findViewById(com.bx.shopMall.R.id.recyclerView);
        JobSupport.await(() -> list.getChildCount() == 1);
        assertEquals("提现账户 lists no account", 1, list.getChildCount());
        assertEquals("xiaoyu@alipay.test", ((TextView) list.getChildAt(0).findViewById(com.bx.shopMall.R.id.tv_phone)).getText().toString());
        assertEquals("余小鱼", ((TextView) list.getChildAt(0).findViewById(com.bx.shopMall.R.id.tv_zh)).getText().toString());
        LoginSteps.countdownEnds(getCode, bind.getString(R.string.get_validate_code));
    }

    @Test
    public void aChosenAccountBecomesTheDefault() throws Exception {
        MyWalletLActivity wallet = WalletSteps.shopWallet(WalletSteps.signIn("13800000001"));
        wallet.findViewById(com.bx.shopMall.R.id.tv_withdraw).performClick();
        WithdrawLActivity withdraw = WalletSteps.follow(wallet, WithdrawLActivity.class);
        TextView account = withdraw.findViewById(com.bx.shopMall.R.id.tv_account);
        JobSupport.await(() -> "支付宝".contentEquals(account.getText()));
        withdraw.findViewById(com.bx.shopMall.R.id.cv_method).performClick();
        JobSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(com.bx.shopMall.R.id.tv_other) != null);
        ShadowDialog.getLatestDialog().findViewById(com.bx.shopMall.R.id.tv_other).performClick();
        WithdrawMethodLActivity methods = WalletSteps.follow(withdraw, WithdrawMethodLActivity.class);
        RecyclerView list = methods.findViewById(com.bx.shopMall.R.id.recyclerView);
        JobSupport.await(() -> list.getChildCount() == 2);
        WalletSteps.row(list, com.bx.shopMall.R.id.tv_account, "微信").findViewById(com.bx.shopMall.R.id.tv_set_default).performClick();
        JobSupport.await(methods::isFinishing);
        WalletSteps.back(withdraw);
        JobSupport.await(() -> "微信".contentEquals(account.getText()));
        assertEquals("微信", account.getText().toString());
        assertEquals("13800000001", ((TextView) withdraw.findViewById(com.bx.shopMall.R.id.tv_phone)).getText().toString());
        for (JsonObject a : StandInServer.start().rows("accounts")) {
            if (a.get("owner_id").getAsInt() == 1) assertEquals(a.get("card_name").getAsString(), "微信".equals(a.get("card_name").getAsString()) ? 1 : 0, a.get("is_default").getAsInt());
        }
    }

    private static PackageInfo wechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        return info;
    }
}
