package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.set.activity.YouthModeCloseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 134: entering the youth-mode password on the close page turns youth mode off. */
@RunWith(RobolectricTestRunner.class)
public class Job134CloseYouthModeTest {
    @Test
    public void passwordClosesYouthMode() throws Exception {
        JobSupport.signIn();
        MyApplication.getInstance().setProperty("youthModel", "1");
        YouthModeCloseActivity a = Robolectric.buildActivity(YouthModeCloseActivity.class).setup().get();
        YouthInput.type(a, "1234");
        a.findViewById(R.id.btn_sure).performClick();
        JobSupport.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("0", MyApplication.getInstance().getProperty("youthModel"));
    }
}
