package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.MyFootprintActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 127: the slide menu's footprint shows what was browsed (the screen's list is a sample of its own), with
 * the delete button at the bottom; pulling it again keeps it showing, in place of the rows it had.
 */
@RunWith(RobolectricTestRunner.class)
public class Job127MyFootprintTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void menuOpensTheFootprint() throws Exception {
        MainActivity main = MineSteps.mineTab();
        Activity footprint = MineSteps.menu(main, R.id.ll_footprint);
        assertTrue(footprint instanceof MyFootprintActivity);
        assertTrue(MineSteps.shows(footprint, "浏览过的商品"));
        assertTrue(MineSteps.shows(footprint, "删除"));
        RecyclerView list = footprint.findViewById(R.id.rc_list);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) footprint.findViewById(R.id.sl_layout)).autoRefresh();
        MineSteps.idle();
        assertTrue(MineSteps.shows(footprint, "浏览过的商品"));
        // the pulled list takes the place of the rows shown (its sample grows by ten a load), not added after them
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
