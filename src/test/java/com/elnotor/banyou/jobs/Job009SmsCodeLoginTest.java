package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindSmsCodeActivity;
import com.elnotor.banyou.ui.login.activity.VerificationCodeLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: "code login": a wrong code shows the server's refusal; the code the server sent to a registered phone signs its owner in. */
@RunWith(RobolectricTestRunner.class)
public class Job009SmsCodeLoginTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void smsCodeSignsTheOwnerIn() throws Exception {
        LoginSteps.signedOut();
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginSteps.follow(LoginModulePasswordActivity.class).findViewById(R.id.tv_verification_code_login).performClick();
        VerificationCodeLoginActivity vc = LoginSteps.follow(VerificationCodeLoginActivity.class);
        LoginSteps.type(vc, R.id.et_vc_phone, "13800000003");
        vc.findViewById(R.id.tv_vc_send).performClick();
        TencentBindSmsCodeActivity code = LoginSteps.follow(TencentBindSmsCodeActivity.class);
        assertTrue(((TextView) code.findViewById(R.id.tv_send_phone)).getText().toString().endsWith(" 138****0003"));

        LoginSteps.typeCode(code, LoginSteps.wrongCode("13800000003"));
        JobSupport.await(() -> "验证码错误".equals(LoginSteps.toast()));
        assertEquals("验证码错误", LoginSteps.toast());
        assertNull(MyApplication.getInstance().getUserId());

        LoginSteps.typeSmsCode(code, "13800000003");
        LoginSteps.opened(MainActivity.class);
        assertEquals("3", MyApplication.getInstance().getUserId());
        LoginSteps.countdownEnds(code.findViewById(R.id.tv_next), "重新获取");
    }
}
