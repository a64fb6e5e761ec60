package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 74: a Taobao goods of the anchor's list opens its detail with its title. */
@RunWith(RobolectricTestRunner.class)
public class Job074EcommerceGoodsDetailTest {
    @Test
    public void showsTheGoods() throws Exception {
        JobSupport.signIn();
        LiveProductDetailActivity a = Robolectric.buildActivity(LiveProductDetailActivity.class,
                new Intent().putExtra("id", "101").putExtra("isAnchorType", "0")).setup().get();
        JobSupport.await(() -> LiveTabs.shows(a.getWindow().getDecorView(), "蓝牙耳机"));
        assertTrue(LiveTabs.shows(a.getWindow().getDecorView(), "蓝牙耳机"));
    }
}
