package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: with one-key login switched on but the carrier check unavailable, the login screen hands over to phone login. */
@RunWith(RobolectricTestRunner.class)
public class Job005OneKeyLoginTest {
    @Test
    public void unavailableOneKeyLeadsToPhoneLogin() throws Exception {
        LoginSteps.signedOut();
        MyApplication.getInstance().setProperty("one_key_login", "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginModulePasswordActivity phone = LoginSteps.follow(LoginModulePasswordActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(phone.findViewById(R.id.et_phone).isShown());
    }
}
