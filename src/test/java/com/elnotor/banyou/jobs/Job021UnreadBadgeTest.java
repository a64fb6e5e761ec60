package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 21: opening Mine asks for the unread total; the user's unread message lights the message badges. */
@RunWith(RobolectricTestRunner.class)
public class Job021UnreadBadgeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void unreadMessageShowsBadges() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            main.findViewById(R.id.tv_mine).performClick();
            MainScreen.idle(1);
            assertEquals(View.VISIBLE, MainScreen.page(main, 0).findViewById(R.id.view_main_pager_dot).getVisibility());
            assertTrue(MainScreen.page(main, 3).findViewById(R.id.img_massage).isSelected());
        }
    }
}
