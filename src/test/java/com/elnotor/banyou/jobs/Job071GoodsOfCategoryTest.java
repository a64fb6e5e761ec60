package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.SortGoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 71: a window category lists only its own goods. */
@RunWith(RobolectricTestRunner.class)
public class Job071GoodsOfCategoryTest {
    @Test
    public void categoryListsItsGoods() throws Exception {
        JobSupport.signIn();
        SortGoodsDetailActivity a = Robolectric.buildActivity(SortGoodsDetailActivity.class,
                new Intent().putExtra("title", "耳机").putExtra("id", 1)).setup().get();
        View list = a.findViewById(R.id.rc_goods);
        JobSupport.await(() -> LiveTabs.shows(list, "蓝牙耳机"));
        assertTrue(LiveTabs.shows(list, "蓝牙耳机"));
        assertFalse(LiveTabs.shows(list, "帆布包"));
    }
}
