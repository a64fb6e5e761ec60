package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.OldLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the old login screen signs in with phone and password once the agreement is ticked. */
@RunWith(RobolectricTestRunner.class)
public class Job014OldLoginTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void passwordLoginOnTheOldScreen() throws Exception {
        LoginSteps.signedOut();
        OldLoginActivity a = Robolectric.buildActivity(OldLoginActivity.class).setup().get();
        LoginSteps.type(a, R.id.et_tel, "13800000002");
        LoginSteps.type(a, R.id.et_pwd, "123456");
        a.findViewById(R.id.btn_dologin).performClick();
        assertEquals("请先同意用户协议和隐私政策", LoginSteps.toast());
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        a.findViewById(R.id.btn_dologin).performClick();
        LoginSteps.opened(MainActivity.class);
        assertEquals("2", MyApplication.getInstance().getUserId());
    }
}
