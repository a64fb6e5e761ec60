package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 133: the guardian password is typed twice (2468); a second entry that differs (8642) is refused; then youth
 * mode is on at the server, which keeps the password, and the home page offers only to close it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job133YouthModePasswordTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void passwordTwiceTurnsYouthModeOn() throws Exception {
        MainActivity main = MineSteps.mineTab();
        Activity intro = MineSteps.setting(main, "青少年模式");
        intro.findViewById(R.id.btn_sure).performClick();
        Activity first = MineSteps.next(intro);
        YouthInput.type(first, "2468");
        first.findViewById(R.id.btn_sure).performClick();
        Activity sure = MineSteps.next(first);
        YouthInput.type(sure, "8642");
        sure.findViewById(R.id.btn_sure).performClick();
        assertEquals("两次输入的密码不一致", MineSteps.toast());

        YouthInput.type(sure, "2468");
        sure.findViewById(R.id.btn_sure).performClick();
        assertTrue(MineSteps.await(sure::isFinishing));
        assertEquals("设置成功", MineSteps.toast());
        assertEquals("1", MyApplication.getInstance().getProperty("youthModel"));
        assertEquals("1", MineSteps.user("1").get("youth_model").getAsString());
        assertEquals("2468", MineSteps.user("1").get("youth_password").getAsString());
        assertTrue(MineSteps.await(() -> main.findViewById(R.id.tv_main_pager_youth).getVisibility() == View.VISIBLE));
        // off again, as the tests after this one find user 1
        YouthInput.turnOff(main, "2468");
    }
}
