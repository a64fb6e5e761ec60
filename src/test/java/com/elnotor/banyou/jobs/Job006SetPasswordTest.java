package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.ui.login.activity.SetPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6, a phone without a password: the tip leads to setting one with an SMS code (too short a one is refused), and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class Job006SetPasswordTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void phoneWithoutPasswordSetsOne() throws Exception {
        LoginSteps.signedOut();
        LoginModulePasswordActivity login = Robolectric.buildActivity(LoginModulePasswordActivity.class).setup().get();
        LoginSteps.type(login, R.id.et_phone, "13800000010");
        ((CheckBox) login.findViewById(R.id.rb_service_agreement)).setChecked(true);
        login.findViewById(R.id.tv_next).performClick();
        View[] sure = new View[1];
        JobSupport.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_sure) != null) sure[0] = d.findViewById(R.id.tv_sure);
            return sure[0] != null;
        });
        sure[0].performClick();
        SetPasswordActivity set = LoginSteps.follow(SetPasswordActivity.class);
        set.findViewById(R.id.tv_set_pwd_send).performClick();
        JobSupport.await(() -> StandInServer.start().smsCode("13800000010") != null);
        LoginSteps.type(set, R.id.et_set_pwd_code, StandInServer.start().smsCode("13800000010"));
        LoginSteps.type(set, R.id.et_set_pwd_password, "6543");
        set.findViewById(R.id.tv_set_pwd_confirm).performClick();
        assertEquals("请输入验证码和至少6位的密码", LoginSteps.toast());
        LoginSteps.type(set, R.id.et_set_pwd_password, "654321");
        set.findViewById(R.id.tv_set_pwd_confirm).performClick();
        JobSupport.await(set::isFinishing);
        JsonObject user = StandInServer.start().rows("users").stream()
                .filter(u -> u.has("mobile") && "13800000010".equals(u.get("mobile").getAsString())).findFirst().get();
        assertEquals("654321", user.get("password").getAsString());
    }
}
