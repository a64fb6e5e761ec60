package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.elnotor.banyou.ui.fragment.LivePkNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: the Live tab's PK page (live_nav type pk) shows the PK pairs, anchor against anchor. */
@RunWith(RobolectricTestRunner.class)
public class Job029BrowsePkLivesTest {
    @Test
    public void pkPageShowsPkPair() throws Exception {
        Fragment page = LiveTabs.page(LiveTabs.openLiveTab(), "PK", "阿杰");
        assertNotNull("the PK page shows no 阿杰", page);
        assertTrue(page instanceof LivePkNewFragment);
    }
}
