package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: WeChat login; the sign-in service stand-in answers "cancelled", so the user stays signed out with the message. */
@RunWith(RobolectricTestRunner.class)
public class Job007ThirdPartyLoginTest {
    @Test
    public void cancelledWechatLoginIsReported() throws Exception {
        LoginSteps.signedOut();
        Robolectric.buildActivity(LoginActivity.class).setup();
        LoginModulePasswordActivity login = LoginSteps.follow(LoginModulePasswordActivity.class);
        ((CheckBox) login.findViewById(R.id.rb_service_agreement)).setChecked(true);
        login.findViewById(R.id.tv_wx_login).performClick();
        JobSupport.await(() -> "用户取消授权".equals(LoginSteps.toast()));
        assertEquals("用户取消授权", LoginSteps.toast());
        assertNull(MyApplication.getInstance().getUserId());
    }
}
