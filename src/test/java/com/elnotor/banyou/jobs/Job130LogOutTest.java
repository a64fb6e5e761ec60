package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 130: settings' 退出登录 ends the session at the server and forgets the user on the phone; a later Mine tab tap
 * asks to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class Job130LogOutTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void logOutEndsTheSession() throws Exception {
        MainActivity main = MineSteps.mineTab();
        Activity set = MineSteps.menu(main, R.id.ll_mineSetting);
        MineSteps.tap(set, "退出登录");
        assertTrue(MineSteps.await(set::isFinishing));
        assertTrue(TextUtils.isEmpty(MyApplication.getInstance().getUserId()));
        // the token is a guest's now: the signed-in user's routes refuse it
        assertTrue(JobSupport.call("/vipCenter").contains("\"code\":1003"));
        main.findViewById(R.id.tv_mine).performClick();
        assertTrue(MineSteps.started(main).getComponent().getClassName().endsWith("LoginActivity"));
    }
}
