package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.view.NewlywedsDialog;
import com.google.gson.JsonPrimitive;
import com.star.baselibrary.util.DeviceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 19: 8 s after start the newcomer notices show one at a time, each its own title; closing one tells the server (for this device) and shows the next. */
@RunWith(RobolectricTestRunner.class)
public class Job019NewcomerNoticesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void closingANoticeShowsTheNext() throws Exception {
        JobSupport.signIn("13800000002", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainScreen.idle(7);
            JobSupport.await(() -> ShadowDialog.getLatestDialog() instanceof NewlywedsDialog);
            NewlywedsDialog first = (NewlywedsDialog) ShadowDialog.getLatestDialog();
            assertTrue(first.isShowing());
            assertEquals("新人专享福利", first.mTvTips.getText().toString());
            first.mTxtCancel.performClick();
            JobSupport.await(() -> ShadowDialog.getLatestDialog() != first);
            NewlywedsDialog second = (NewlywedsDialog) ShadowDialog.getLatestDialog();
            assertNotSame(first, second);
            assertFalse(first.isShowing());
            assertTrue(second.isShowing());
            assertEquals("邀请好友得奖励", second.mTvTips.getText().toString());
            String device = DeviceUtils.getInsatance().getIMEI(c.get());
            assertFalse(device.isEmpty());
            JobSupport.await(() -> StandInServer.start().rows("notices").get(0).toString().contains(device));
            assertTrue(StandInServer.start().rows("notices").get(0).getAsJsonArray("closed_by").contains(new JsonPrimitive(device)));
        }
    }
}
