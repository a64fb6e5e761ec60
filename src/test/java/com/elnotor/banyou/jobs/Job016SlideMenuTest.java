package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MyNewWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 16: Mine's settings icon opens the right slide menu; a shortcut there closes it and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class Job016SlideMenuTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void settingsIconOpensMenuAndWalletShortcut() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            main.findViewById(R.id.tv_mine).performClick();
            MainScreen.idle(1);
            assertEquals(3, main.vpPage.getCurrentItem());
            MainScreen.page(main, 3).findViewById(R.id.img_setting).performClick();
            assertTrue(main.slideMenuLayout.isRightSlideOpen());

            MainScreen.started(main);
            main.findViewById(R.id.ll_mineWallet).performClick();
            assertFalse(main.slideMenuLayout.isRightSlideOpen());
            assertEquals(MyNewWalletActivity.class.getName(), MainScreen.started(main));
        }
    }
}
