package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindSmsCodeActivity;
import com.elnotor.banyou.ui.login.activity.VerificationCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: "code login": the code the server sent to a registered phone signs its owner in. */
@RunWith(RobolectricTestRunner.class)
public class Job009SmsCodeLoginTest {
    @Test
    public void smsCodeSignsTheOwnerIn() throws Exception {
        LoginSteps.signedOut();
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginSteps.follow(LoginModulePasswordActivity.class).findViewById(R.id.tv_verification_code_login).performClick();
        VerificationCodeLoginActivity vc = LoginSteps.follow(VerificationCodeLoginActivity.class);
        LoginSteps.type(vc, R.id.et_vc_phone, "13800000002");
        vc.findViewById(R.id.tv_vc_send).performClick();
        TencentBindSmsCodeActivity code = LoginSteps.follow(TencentBindSmsCodeActivity.class);
        assertTrue(((TextView) code.findViewById(R.id.tv_send_phone)).getText().toString().endsWith(" 138****0002"));
        LoginSteps.typeSmsCode(code, "13800000002");
        LoginSteps.opened(MainActivity.class);
        assertEquals("2", MyApplication.getInstance().getUserId());
    }
}
