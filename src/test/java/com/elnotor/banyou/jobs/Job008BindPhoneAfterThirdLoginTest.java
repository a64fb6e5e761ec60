package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.InputInvitationCodeActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindOtherPhoneActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindSmsCodeActivity;
import com.google.gson.JsonObject;
import com.star.baselibrary.util.AppConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Job 8: after a WeChat sign-in of a new account, the user binds a new phone by SMS code (next with no phone is
 * refused), names the inviter and ends signed in; the server keeps the phone and the WeChat account on one user.
 */
@RunWith(RobolectricTestRunner.class)
public class Job008BindPhoneAfterThirdLoginTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void signOutOfWechat() {
        ShareSDK.setAccount(Wechat.NAME, null, null);
        // the process ends with the test: the next one starts with no third-party sign-in in progress (one JVM runs them all)
        AppConfig.thirdLogin = false;
    }

    @Test
    public void newPhoneIsBoundToTheWechatAccount() throws Exception {
        LoginSteps.signedOut();
        ShareSDK.setAccount(Wechat.NAME, "wx-union-8001", "微信小八");
        LoginSteps.thirdPartySignIn(Robolectric.buildActivity(LoginModulePasswordActivity.class).setup().get(), R.id.tv_wx_login);
        TencentBindOtherPhoneActivity bind = LoginSteps.follow(TencentBindOtherPhoneActivity.class);
        bind.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入手机号码", LoginSteps.toast());

        LoginSteps.type(bind, R.id.et_phone, "13900000081");
        bind.findViewById(R.id.tv_next).performClick();
        TencentBindSmsCodeActivity code = LoginSteps.follow(TencentBindSmsCodeActivity.class);
        LoginSteps.typeSmsCode(code, "13900000081");
        InputInvitationCodeActivity invite = LoginSteps.follow(InputInvitationCodeActivity.class);
        LoginSteps.type(invite, R.id.et_code, "AJ0002");
        TextView inviter = invite.findViewById(R.id.tv_user_name);
        JobSupport.await(() -> "阿杰".contentEquals(inviter.getText()));
        invite.findViewById(R.id.tv_next).performClick();
        LoginSteps.opened(MainActivity.class);
        JsonObject me = StandInServer.start().rows("users").stream()
                .filter(u -> u.get("user_id").getAsString().equals(MyApplication.getInstance().getUserId())).findFirst().get();
        assertEquals("13900000081", me.get("mobile").getAsString());
        assertEquals("wx-union-8001", me.get("uuid").getAsString());
        assertEquals("微信小八", me.get("nickname").getAsString());
        assertEquals("AJ0002", me.get("inviter_code").getAsString());
        LoginSteps.countdownEnds(code.findViewById(R.id.tv_next), "重新获取");
    }
}
