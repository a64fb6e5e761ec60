package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.activity.TakeShortVideoActivity;
import com.elnotor.banyou.ui.dynamic.activity.PostNewActivity;
import com.elnotor.banyou.view.new_view.UnfoldButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 25: the "+" button unfolds post, record and go-live entries, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class Job025FloatingButtonTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void plusButtonEntriesOpenTheirScreens() throws Exception {
        JobSupport.signIn("13800000002", "123456");
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            UnfoldButton plus = main.findViewById(R.id.fb_btn_video);
            // children: go live, record, post (added in that order at the front), then the "+" itself
            String[] expected = {ReadyStartLiveActivity.class.getName(), TakeShortVideoActivity.class.getName(),
                    PostNewActivity.class.getName()};
            for (int i = 2; i >= 0; i--) {
                plus.getChildAt(3).performClick();
                assertTrue(plus.isUnfolded());
                MainScreen.started(main);
                plus.getChildAt(i).performClick();
                MainScreen.idle(1);
                assertEquals(expected[i], MainScreen.started(main));
            }
        }
    }
}
