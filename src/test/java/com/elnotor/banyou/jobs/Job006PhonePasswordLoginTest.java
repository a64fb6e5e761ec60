package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;


import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.InputPasswordLoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: phone and password (a wrong one first is refused) sign the user in at the server; later calls carry the token it issued. */
@RunWith(RobolectricTestRunner.class)
public class Job006PhonePasswordLoginTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void passwordLoginEndsOnMainSignedIn() throws Exception {
        LoginSteps.signedOut();
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginModulePasswordActivity login = LoginSteps.follow(LoginModulePasswordActivity.class);
        InputPasswordLoginActivity pwd = LoginSteps.passwordLogin(login, "13800000003", "654321");
        JobSupport.await(() -> "密码错误".equals(LoginSteps.toast()));
        assertEquals("密码错误", LoginSteps.toast());
        LoginSteps.type(pwd, R.id.et_pwd_password, "123456");
        pwd.findViewById(R.id.tv_pwd_login).performClick();
        LoginSteps.opened(MainActivity.class);
        assertEquals("3", MyApplication.getInstance().getUserId());
        JobSupport.token = MyApplication.getInstance().getAccessToken();
        assertEquals("小美", JobSupport.field(JobSupport.call("/getUserInfo"), "nickname"));
    }
}
