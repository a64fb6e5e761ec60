package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 128: the older profile page, which nothing in the app opens (README), opened directly for the signed-in user:
 * its shortcuts and the user's own data card.
 */
@RunWith(RobolectricTestRunner.class)
public class Job128VideoDynamicTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void pageShowsShortcutsAndTheDataCard() throws Exception {
        JobSupport.signIn();
        Activity page = Launcher.open("com.elnotor.banyou.ui.set.fragment.VideoDynamicFragment");
        assertTrue(MineSteps.shows(page, "钱包"));
        assertTrue(MineSteps.shows(page, "推广"));
        assertTrue(MineSteps.shows(page, "收到的礼物"));
        assertTrue(MineSteps.shows(page, "我的房间"));
    }
}
