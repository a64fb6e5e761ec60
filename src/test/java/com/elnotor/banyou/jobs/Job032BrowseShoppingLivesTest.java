package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.elnotor.banyou.ui.fragment.ShoppingGuideNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 32: the Live tab's 带货 page (live_nav type shop) shows selling lives with their first goods. */
@RunWith(RobolectricTestRunner.class)
public class Job032BrowseShoppingLivesTest {
    @Test
    public void shoppingPageShowsGoods() throws Exception {
        Fragment page = LiveTabs.page(LiveTabs.openLiveTab(), "带货", "蓝牙耳机");
        assertNotNull("the 带货 page shows no 蓝牙耳机", page);
        assertTrue(page instanceof ShoppingGuideNewFragment);
    }
}
