package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: with the server's youth-mode switch on, the main screen reminds of youth mode; "enter" opens its page. */
@RunWith(RobolectricTestRunner.class)
public class Job018YouthModeReminderTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void reminderLeadsToYouthMode() throws Exception {
        JobSupport.signIn();
        // the seed's config has youth mode switched on
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            Dialog reminder = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) reminder.findViewById(R.id.tv_content)).getText().toString().contains("青少年模式"));
            MainScreen.started(c.get());
            reminder.findViewById(R.id.tv_join_youth_mode).performClick();
            assertEquals(YouthModeActivity.class.getName(), MainScreen.started(c.get()));
        }
    }
}
