package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MySetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 130: "log out" in settings ends the session at the server and on the device, and closes settings. */
@RunWith(RobolectricTestRunner.class)
public class Job130LogOutTest {
    @Test
    public void logOutEndsSession() throws Exception {
        JobSupport.signIn();
        MySetActivity a = Robolectric.buildActivity(MySetActivity.class).setup().get();
        a.findViewById(R.id.btn_loginout).performClick();
        JobSupport.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertTrue(TextUtils.isEmpty(MyApplication.getInstance().getUserId()));
        assertTrue(JobSupport.call("/getUserInfo").contains("\"code\":1003"));
    }
}
