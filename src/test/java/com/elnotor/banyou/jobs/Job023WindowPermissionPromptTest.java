package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.provider.Settings;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 23: leaving a live room asks for the floating-window permission; "don't remind" stops it; confirm opens the setting. */
@RunWith(RobolectricTestRunner.class)
public class Job023WindowPermissionPromptTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void promptOpensOverlaySettingOnce() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MassageEvent<Object> event = new MassageEvent<>();
            event.setMsg("SHOW_WINDOW_DIALOG");
            EventBus.getDefault().post(event);
            Dialog prompt = ShadowDialog.getLatestDialog();
            prompt.findViewById(R.id.cb_window_not_again).performClick();
            MainScreen.started(c.get());
            prompt.findViewById(R.id.tv_window_confirm).performClick();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, MainScreen.started(c.get()));

            EventBus.getDefault().post(event);
            assertSame(prompt, ShadowDialog.getLatestDialog());
        }
    }
}
