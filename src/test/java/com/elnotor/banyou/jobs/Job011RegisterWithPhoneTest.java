package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.login.activity.LoginModuleRegisteredActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindSmsCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11 (orphan screen): registering a phone (next with none is refused) sends it a code and opens the code entry for that phone; the code typed there
 * completes nothing (the app leaves registration unfinished). */
@RunWith(RobolectricTestRunner.class)
public class Job011RegisterWithPhoneTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void registeringSendsACode() throws Exception {
        LoginSteps.signedOut();
        LoginModuleRegisteredActivity reg = Robolectric.buildActivity(LoginModuleRegisteredActivity.class).setup().get();
        ((CheckBox) reg.findViewById(R.id.rb_service_agreement)).setChecked(true);
        reg.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入手机号码", LoginSteps.toast());
        LoginSteps.type(reg, R.id.et_phone, "13900000011");
        reg.findViewById(R.id.tv_next).performClick();
        TencentBindSmsCodeActivity code = LoginSteps.follow(TencentBindSmsCodeActivity.class);
        assertEquals("registered", code.getIntent().getStringExtra("codeStats"));
        JobSupport.await(() -> StandInServer.start().smsCode("13900000011") != null);
        assertNotNull(StandInServer.start().smsCode("13900000011"));
        // The code screen acts on a completed code only for thirdLogin and vcLogin: registration stops here.
        LoginSteps.typeSmsCode(code, "13900000011");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(MyApplication.getInstance().getUserId());
        // the registration's countdown started first: it has ended when the code screen's has
        LoginSteps.countdownEnds(code.findViewById(R.id.tv_next), "重新获取");
    }
}
