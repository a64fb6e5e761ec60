package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.set.activity.YouthModeSetPasswordActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeSurePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 133: entering a password twice opens youth mode; a different second entry is refused. */
@RunWith(RobolectricTestRunner.class)
public class Job133YouthModePasswordTest {
    @Test
    public void passwordTwiceOpensYouthMode() throws Exception {
        JobSupport.signIn();
        YouthModeSetPasswordActivity set = Robolectric.buildActivity(YouthModeSetPasswordActivity.class).setup().get();
        YouthInput.type(set, "1234");
        set.findViewById(R.id.btn_sure).performClick();
        Intent next = shadowOf(set).getNextStartedActivity();
        YouthModeSurePasswordActivity sure = Robolectric.buildActivity(YouthModeSurePasswordActivity.class, next).setup().get();
        YouthInput.type(sure, "4321");
        sure.findViewById(R.id.btn_sure).performClick();
        assertEquals("两次输入的密码不一致", YouthInput.toast());
        YouthInput.type(sure, "1234");
        sure.findViewById(R.id.btn_sure).performClick();
        JobSupport.await(sure::isFinishing);
        assertTrue(sure.isFinishing());
        assertEquals("1", MyApplication.getInstance().getProperty("youthModel"));
        assertEquals("设置成功", YouthInput.toast());
    }
}
