package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 116: the hi-chat "ready" page of the broadcast start, whose tabbed host is missing (README), opened directly
 * as the start command opens it: it tells what a hi-chat room is.
 */
@RunWith(RobolectricTestRunner.class)
public class Job116PrepareHiChatRoomTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void readyPageShows() throws Exception {
        Activity page = Launcher.open("com.elnotor.banyou.ui.hichat.fragment.ReadyHiChatLiveFragment");
        assertTrue(MineSteps.shows(page, "嗨聊房间"));
    }
}
