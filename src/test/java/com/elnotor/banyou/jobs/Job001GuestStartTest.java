package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertFalse;

import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1: a first-time user starts the app from the launcher (privacy agreed, guide passed) as a guest: the Live tab's
 * 热门 page shows the rooms as cards, and no login screen is opened on the way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Job001GuestStartTest {
    @Test
    public void guestSeesTheRoomsWithoutLogin() throws Exception {
        StandInServer.start();
        List<String> started = new ArrayList<>();
        MainActivity main = Launcher.start(started);
        Watch.card(Watch.page(main, "热门"), "老周讲故事");
        assertFalse(started.toString(), started.contains("LoginActivity"));
    }
}
