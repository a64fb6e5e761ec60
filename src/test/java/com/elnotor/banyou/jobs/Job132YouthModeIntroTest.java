package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.set.activity.YouthModeActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeSetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 132: the youth-mode page's "open" button leads to setting its password. */
@RunWith(RobolectricTestRunner.class)
public class Job132YouthModeIntroTest {
    @Test
    public void openLeadsToPassword() throws Exception {
        JobSupport.signIn();
        YouthModeActivity a = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        a.findViewById(R.id.btn_sure).performClick();
        assertEquals(YouthModeSetPasswordActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
