package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: 5 s after start the server's newer package is offered; "not now" closes it and skips that version. */
@RunWith(RobolectricTestRunner.class)
public class Job017UpdateCheckTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void newerPackageOfferedAndSkipped() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainScreen.idle(5);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("2.0.0", ((TextView) update.findViewById(R.id.soft_version_num)).getText().toString());
            assertEquals("新增青少年模式", ((TextView) update.findViewById(R.id.soft_context)).getText().toString());

            update.findViewById(R.id.img_cancel).performClick();
            MainScreen.idle(1);
            assertFalse(update.isShowing());
            assertEquals("200", MyApplication.getInstance().getProperty("noUpVersionCode"));
        }
    }
}
