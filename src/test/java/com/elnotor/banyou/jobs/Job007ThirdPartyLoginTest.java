package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindOtherPhoneActivity;
import com.google.gson.JsonObject;
import com.star.baselibrary.util.AppConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Job 7: WeChat and QQ sign-in of accounts new to the app. Without the agreement ticked the tip asks for it first; each
 * new account is kept by the server without a phone and the user is asked to bind one.
 */
@RunWith(RobolectricTestRunner.class)
public class Job007ThirdPartyLoginTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void signOutOfPlatforms() {
        ShareSDK.setAccount(Wechat.NAME, null, null);
        ShareSDK.setAccount(QQ.NAME, null, null);
        // the process ends with the test: the next one starts with no third-party sign-in in progress (one JVM runs them all)
        AppConfig.thirdLogin = false;
    }

    @Test
    public void newAccountsAreAskedForAPhone() throws Exception {
        LoginSteps.signedOut();
        ShareSDK.setAccount(Wechat.NAME, "wx-union-7001", "微信小七");
        ShareSDK.setAccount(QQ.NAME, "qq-open-7002", "企鹅七号");
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginModulePasswordActivity login = LoginSteps.follow(LoginModulePasswordActivity.class);
        login.findViewById(R.id.tv_wx_login).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_sure).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.rb_service_agreement)).isChecked());
        assertFalse(tip.isShowing());

        for (String[] account : new String[][]{{"wx-union-7001", "微信小七"}, {"qq-open-7002", "企鹅七号"}}) {
            LoginModulePasswordActivity again = Robolectric.buildActivity(LoginModulePasswordActivity.class).setup().get();
            LoginSteps.thirdPartySignIn(again, account[0].startsWith("wx") ? R.id.tv_wx_login : R.id.tv_qq_login);
            Intent bind = LoginSteps.opened(TencentBindOtherPhoneActivity.class);
            assertEquals("bindphone", bind.getStringExtra("type"));
            assertEquals(account[0], bind.getStringExtra("uuid"));
            JsonObject kept = StandInServer.start().rows("users").stream()
                    .filter(u -> u.has("uuid") && account[0].equals(u.get("uuid").getAsString())).findFirst().get();
            assertEquals(account[1], kept.get("nickname").getAsString());
            assertFalse(kept.has("mobile"));
        }
        assertNull(MyApplication.getInstance().getUserId());
    }
}
