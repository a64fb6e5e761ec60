package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.LiveProductsGoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 62: the live goods page lists the goods added to the live, and only those. */
@RunWith(RobolectricTestRunner.class)
public class Job062ManageLiveGoodsTest {
    @Test
    public void listsTheGoodsOfTheLive() throws Exception {
        JobSupport.signIn();
        StandInServer.start().rows("window_goods").get(0).addProperty("is_add", 0);
        LiveProductsGoodsListActivity a = Robolectric.buildActivity(LiveProductsGoodsListActivity.class,
                new Intent().putExtra("roomId", "").putExtra("isNotLive", true)).setup().get();
        TextView title = a.findViewById(R.id.tv_title_bar);
        JobSupport.await(() -> "直播商品(1)".contentEquals(title.getText()));
        assertEquals("直播商品(1)", title.getText().toString());
        assertNotNull(LiveTabs.row(a.findViewById(R.id.rc_goods), "帆布包"));
    }
}
