package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 69: the window goods are listed; 置顶 on one puts it on top at the server. */
@RunWith(RobolectricTestRunner.class)
public class Job069ManageWindowGoodsTest {
    @Test
    public void topMarksGoodsOnTop() throws Exception {
        JobSupport.signIn();
        GoodsShopWindowManagementActivity a = Robolectric.buildActivity(GoodsShopWindowManagementActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rc_goods);
        View[] row = {LiveTabs.row(list, "帆布包")};
        assertNotNull("no window goods 帆布包", row[0]);
        row[0].findViewById(R.id.img_top).performClick();
        JobSupport.await(() -> StandInServer.start().rows("window_goods").get(1).get("is_top").getAsInt() == 1);
        assertEquals(1, StandInServer.start().rows("window_goods").get(1).get("is_top").getAsInt());
    }
}
