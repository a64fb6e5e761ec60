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
import com.elnotor.banyou.ui.login.activity.TencentBindSmsCodeActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.ui.login.activity.VerificationCodeLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: a new phone signs up through code login, enters an invitation code (next without one is refused), sees who invited it and ends signed in. */
@RunWith(RobolectricTestRunner.class)
public class Job010InvitationCodeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void newUserIsInvitedBySeedUser() throws Exception {
        LoginSteps.signedOut();
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginSteps.follow(LoginModulePasswordActivity.class).findViewById(R.id.tv_verification_code_login).performClick();
        VerificationCodeLoginActivity vc = LoginSteps.follow(VerificationCodeLoginActivity.class);
        LoginSteps.type(vc, R.id.et_vc_phone, "13900000010");
        vc.findViewById(R.id.tv_vc_send).performClick();
        TencentBindSmsCodeActivity code = LoginSteps.follow(TencentBindSmsCodeActivity.class);
        LoginSteps.typeSmsCode(code, "13900000010");
        InputInvitationCodeActivity invite = LoginSteps.follow(InputInvitationCodeActivity.class);
        invite.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入邀请码", LoginSteps.toast());
        LoginSteps.type(invite, R.id.et_code, "BY8866");
        TextView inviter = invite.findViewById(R.id.tv_user_name);
        JobSupport.await(() -> "小美".contentEquals(inviter.getText()));
        assertEquals("小美", inviter.getText().toString());
        invite.findViewById(R.id.tv_next).performClick();
        LoginSteps.opened(MainActivity.class);
        JsonObject me = StandInServer.start().rows("users").stream()
                .filter(u -> u.get("user_id").getAsString().equals(MyApplication.getInstance().getUserId())).findFirst().get();
        assertEquals("13900000010", me.get("mobile").getAsString());
        assertEquals("BY8866", me.get("inviter_code").getAsString());
        LoginSteps.countdownEnds(code.findViewById(R.id.tv_next), "重新获取");
    }
}
