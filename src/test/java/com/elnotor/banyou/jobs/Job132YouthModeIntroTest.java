package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeSetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 132: settings' 青少年模式 opens the intro, which tells what the mode does; 开启 asks for the guardian password;
 * leaving that page keeps the mode off.
 */
@RunWith(RobolectricTestRunner.class)
public class Job132YouthModeIntroTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void introLeadsToThePassword() throws Exception {
        MainActivity main = MineSteps.mineTab();
        Activity intro = MineSteps.setting(main, "青少年模式");
        assertTrue(intro instanceof YouthModeActivity);
        assertTrue(MineSteps.shows(intro, "监护密码"));
        intro.findViewById(R.id.btn_sure).performClick();
        Activity password = MineSteps.next(intro);
        assertTrue(password instanceof YouthModeSetPasswordActivity);
        assertTrue(MineSteps.shows(password, "设置监护密码"));
        password.finish();
        assertTrue(!"1".equals(MineSteps.user("1").has("youth_model") ? MineSteps.user("1").get("youth_model").getAsString() : ""));
    }
}
