package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MyFansActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;
import com.elnotor.banyou.utils.LoginManager;
import com.elnotor.banyou.view.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: a request refused as "signed in elsewhere" (1002) shows the notice; confirming it signs out and opens login. */
@RunWith(RobolectricTestRunner.class)
public class Job013SignedInElsewhereTest {
    @Test
    public void confirmingTheNoticeSignsOutToLogin() throws Exception {
        JobSupport.signIn();
        // a splash start earlier in this JVM leaves LoginManager's way at "splash", which holds the notice back; reading it clears it
        LoginManager.isAutomaticJoinApp();
        String mine = JobSupport.token;
        JobSupport.token = null;
        JobSupport.call("/otherLogin?mobile=13800000001&password=123456");
        JobSupport.token = mine;
        Robolectric.buildActivity(MyFansActivity.class, new Intent().putExtra("user_id", "1")).setup();
        JobSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog latest = ShadowDialog.getLatestDialog();
        CommonDialog notice = (CommonDialog) latest;
        assertEquals("账号已在其他设备登录", notice.mTvTips.getText().toString());
        notice.mTxtSure.performClick();
        LoginSteps.opened(LoginActivity.class);
        assertNull(MyApplication.getInstance().getUserId());
    }
}
