package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.elnotor.banyou.ui.fragment.LiveHotNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 28: the Live tab's 热门 page (the server's first live_nav entry) shows the live rooms as cards. */
@RunWith(RobolectricTestRunner.class)
public class Job028BrowseHotLivesTest {
    @Test
    public void hotPageShowsLiveRooms() throws Exception {
        FragmentActivity main = LiveTabs.openLiveTab();
        Fragment page = LiveTabs.page(main, "热门", "晚间聊天");
        assertNotNull("no hot page shows room 晚间聊天", page);
        assertTrue(page instanceof LiveHotNewFragment);
        assertNotNull(LiveTabs.card(page.getView(), "好物分享"));
    }
}
