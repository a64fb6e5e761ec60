package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.ui.login.activity.LoginModulePasswordActivity;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.view.CommonDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 13: 小美 signs in on another device; back in the app, the main screen's requests (the unread count) are refused
 * as "signed in elsewhere" (1002): the notice shows, and confirming it signs out and opens login.
 */
@RunWith(RobolectricTestRunner.class)
public class Job013SignedInElsewhereTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void confirmingTheNoticeSignsOutToLogin() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            String mine = JobSupport.token;
            JobSupport.token = null;
            JobSupport.call("/otherLogin?mobile=13800000003&password=123456");
            JobSupport.token = mine;
            c.get().findViewById(R.id.tv_mine).performClick();
            MainScreen.idle(10);
            CommonDialog notice = (CommonDialog) ShadowDialog.getLatestDialog();
            assertEquals("账号已在其他设备登录", notice.mTvTips.getText().toString());
            notice.mTxtSure.performClick();
            LoginSteps.opened(LoginActivity.class);
            assertNull(MyApplication.getInstance().getUserId());
        }
    }

    /** A login to a frozen account is answered with a notice (code 3), shown as a dialog; nobody is signed in. */
    @Test
    public void frozenAccountLoginShowsTheNotice() throws Exception {
        LoginSteps.signedOut();
        LoginSteps.passwordLogin(Robolectric.buildActivity(LoginModulePasswordActivity.class).setup().get(), "13800000009", "123456");
        JobSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals("该账号已被冻结，如有疑问请联系客服", ((CommonDialog) ShadowDialog.getLatestDialog()).mTvTips.getText().toString());
        assertNull(MyApplication.getInstance().getUserId());
    }
}
