package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeCloseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 134: with youth mode on (password 1357), the home page's close entry asks for the password: 2468 is refused
 * by the server, 1357 turns the mode off.
 */
@RunWith(RobolectricTestRunner.class)
public class Job134CloseYouthModeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void onlyThePasswordKeptClosesYouthMode() throws Exception {
        MainActivity main = MineSteps.mineTab();
        YouthInput.turnOn(main, "1357");
        main.findViewById(R.id.tv_main_pager_youth).performClick();
        Activity close = MineSteps.next(main);
        assertTrue(close instanceof YouthModeCloseActivity);

        YouthInput.type(close, "2468");
        close.findViewById(R.id.btn_sure).performClick();
        assertTrue(MineSteps.await(() -> "密码错误".equals(MineSteps.toast())));
        assertTrue(!close.isFinishing());

        YouthInput.type(close, "1357");
        close.findViewById(R.id.btn_sure).performClick();
        assertTrue(MineSteps.await(close::isFinishing));
        assertEquals("0", MyApplication.getInstance().getProperty("youthModel"));
        assertEquals("0", MineSteps.user("1").get("youth_model").getAsString());
    }
}
