package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.elnotor.banyou.ui.fragment.LiveOtherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: a live_nav entry of any other type (颜值) lists that channel's lives. */
@RunWith(RobolectricTestRunner.class)
public class Job031BrowseRecentAndChannelLivesTest {
    @Test
    public void channelPageShowsLives() throws Exception {
        Fragment page = LiveTabs.page(LiveTabs.openLiveTab(), "颜值", "晚间聊天");
        assertNotNull("the 颜值 page shows no 晚间聊天", page);
        assertTrue(page instanceof LiveOtherFragment);
    }
}
