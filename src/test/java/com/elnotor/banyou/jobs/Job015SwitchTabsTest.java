package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 15: the main screen opens on Live (pages from initApp's live_nav); the bottom tabs switch pages; Mine asks a guest to sign in. */
@RunWith(RobolectricTestRunner.class)
public class Job015SwitchTabsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void bottomTabsSwitchPages() throws Exception {
        JobSupport.token = null;
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            assertEquals(1, main.vpPage.getCurrentItem());
            TabLayout live = MainScreen.page(main, 1).findViewById(R.id.tl_main_live);
            assertEquals(6, live.getTabCount());
            assertEquals("热门", live.getTabAt(0).getText().toString());
            assertEquals("附近", live.getTabAt(2).getText().toString());

            main.findViewById(R.id.tv_message).performClick();
            MainScreen.idle(1);
            assertEquals(2, main.vpPage.getCurrentItem());
            main.findViewById(R.id.tv_home).performClick();
            MainScreen.idle(1);
            assertEquals(0, main.vpPage.getCurrentItem());

            MainScreen.started(main);
            main.findViewById(R.id.tv_mine).performClick();
            MainScreen.idle(1);
            assertEquals(LoginActivity.class.getName(), MainScreen.started(main));
            assertEquals(0, main.vpPage.getCurrentItem());
        }
    }
}
