package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.SplashActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Job 5: a guest starts the app, which takes the server's config (one-key login off; the carrier's check is not
 * available here either) and, when 我的 asks for a login, hands the login screen over to phone login.
 */
@RunWith(RobolectricTestRunner.class)
public class Job005OneKeyLoginTest {
    @Test
    public void oneKeyOffLeadsToPhoneLogin() throws Exception {
        LoginSteps.signedOut();
        Application app = RuntimeEnvironment.getApplication();
        AppStatsUtil.INSTANCE.getSaveFirstJoinApp().invoke(app, true);
        SharedPreUtil.getInsatance().put(app, "firstlaunch", "false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_real);
        JobSupport.await(() -> skip.getText().length() > 0);
        skip.performClick();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        MainActivity main = LoginSteps.follow(MainActivity.class);
        main.findViewById(R.id.tv_mine).performClick();
        LoginActivity login = LoginSteps.follow(LoginActivity.class);
        LoginModulePasswordActivity phone = LoginSteps.follow(LoginModulePasswordActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(phone.findViewById(R.id.et_phone).isShown());
    }
}
