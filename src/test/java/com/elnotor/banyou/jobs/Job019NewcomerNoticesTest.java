package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.view.NewlywedsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 19: 8 s after start the newcomer notices show one at a time; closing one tells the server and shows the next. */
@RunWith(RobolectricTestRunner.class)
public class Job019NewcomerNoticesTest {
    @Test
    public void closingANoticeShowsTheNext() throws Exception {
        JobSupport.signIn();
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainScreen.idle(7);
            JobSupport.await(() -> ShadowDialog.getLatestDialog() instanceof NewlywedsDialog);
            NewlywedsDialog first = (NewlywedsDialog) ShadowDialog.getLatestDialog();
            assertTrue(first.isShowing());
            first.mTxtCancel.performClick();
            JobSupport.await(() -> ShadowDialog.getLatestDialog() != first);
            NewlywedsDialog second = (NewlywedsDialog) ShadowDialog.getLatestDialog();
            assertNotSame(first, second);
            assertFalse(first.isShowing());
            assertTrue(second.isShowing());
            JobSupport.await(() -> StandInServer.start().rows("notices").get(0).has("closed_by"));
            assertTrue(StandInServer.start().rows("notices").get(0).has("closed_by"));
        }
    }
}
