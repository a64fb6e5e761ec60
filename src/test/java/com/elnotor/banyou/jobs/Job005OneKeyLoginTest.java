package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 5: a guest starts the app, which takes the server's config (one-key login off; the carrier's check is not
 * available here either) and, when 我的 asks for a login, hands the login screen over to phone login.
 */
@RunWith(RobolectricTestRunner.class)
public class Job005OneKeyLoginTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void oneKeyOffLeadsToPhoneLogin() throws Exception {
        LoginSteps.signedOut();
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            c.get().findViewById(R.id.tv_mine).performClick();
            LoginActivity login = LoginSteps.follow(LoginActivity.class);
            LoginModulePasswordActivity phone = LoginSteps.follow(LoginModulePasswordActivity.class);
            assertTrue(login.isFinishing());
            assertTrue(phone.findViewById(R.id.et_phone).isShown());
        }
    }
}
