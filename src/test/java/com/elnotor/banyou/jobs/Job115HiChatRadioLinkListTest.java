package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 115: the hi-chat link list, which nothing in the app opens yet (README), opened directly as the start command
 * opens it: its first page lists the users to invite onto a seat.
 */
@RunWith(RobolectricTestRunner.class)
public class Job115HiChatRadioLinkListTest {
    @Test
    public void firstPageListsUsersToInvite() throws Exception {
        Activity page = Launcher.open("com.elnotor.banyou.ui.hichat.fragment.HiChatRadioLinkFragment");
        assertTrue(MineSteps.shows(page, "邀请上麦"));
        assertTrue(MineSteps.shows(page, "邀请"));
    }
}
