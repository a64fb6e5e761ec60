package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.activity.activity_l.BrowseLActivity;
import com.bx.shopMall.adapter.adapter_l.BrowseItemLAdapter;
import com.bx.shopMall.bean.BrowseFormationBean;
import com.bx.shopMall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job175BrowseHistoryTest {
    @Test
    public void showsBrowsedGoodsFromServer() throws Exception {
        JobSupport.signIn();
        BrowseLActivity a = Robolectric.buildActivity(BrowseLActivity.class, new Intent()).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        int rows = 0;
        for (BrowseFormationBean section : ((BrowseItemLAdapter) list.getAdapter()).getData()) {
            if (section.getList() != null) rows += section.getList().size();
        }
        assertEquals(com.elnotor.banyou.StandInServer.start().rows("goods").size(), rows);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_nodata).getVisibility());
    }
}
