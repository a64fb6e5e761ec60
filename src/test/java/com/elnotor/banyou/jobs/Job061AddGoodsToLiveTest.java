package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.AnchorAddGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 61: before going live the anchor adds a window goods to the live; the server keeps it as added. */
@RunWith(RobolectricTestRunner.class)
public class Job061AddGoodsToLiveTest {
    @Test
    public void addButtonAddsGoodsToLive() throws Exception {
        JobSupport.signIn();
        StandInServer.start().rows("window_goods").get(0).addProperty("is_add", 0);
        AnchorAddGoodsActivity a = Robolectric.buildActivity(AnchorAddGoodsActivity.class,
                new Intent().putExtra("isNotLive", true)).setup().get();
        RecyclerView list = a.findViewById(R.id.rc_goods);
        View[] row = {LiveTabs.row(list, "蓝牙耳机")};
        assertNotNull("no goods 蓝牙耳机 to add", row[0]);
        row[0].findViewById(R.id.img_explain).performClick();
        JobSupport.await(() -> "1".equals(StandInServer.start().rows("window_goods").get(0).get("is_add").getAsString()));
        assertEquals("1", StandInServer.start().rows("window_goods").get(0).get("is_add").getAsString());
    }
}
