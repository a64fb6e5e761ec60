package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.elnotor.banyou.ui.fragment.LiveNewNearbyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the Live tab's 附近 page (live_nav type nearby) lists the lives around. */
@RunWith(RobolectricTestRunner.class)
public class Job030BrowseNearbyLivesTest {
    @Test
    public void nearbyPageShowsLives() throws Exception {
        Fragment page = LiveTabs.page(LiveTabs.openLiveTab(), "附近", "晚间聊天");
        assertNotNull("the 附近 page shows no 晚间聊天", page);
        assertTrue(page instanceof LiveNewNearbyFragment);
    }
}
