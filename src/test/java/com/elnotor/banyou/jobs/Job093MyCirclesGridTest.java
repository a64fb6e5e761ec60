package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;
import com.elnotor.banyou.ui.fragment.AllAndMyCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 93 (orphan, hosted directly): the circles grid lists the circles; a tap opens the circle. */
@RunWith(RobolectricTestRunner.class)
public class Job093MyCirclesGridTest {
    @Test
    public void gridListsCirclesAndOpensOne() throws Exception {
        FragmentActivity host = LiveTabs.host(AllAndMyCircleFragment.newInstance("1"));
        View card = LiveTabs.row((RecyclerView) host.findViewById(R.id.recycler_view), "旅行");
        assertNotNull("the circle is not in the grid", card);
        RankPages.started(host);
        card.findViewById(R.id.rl_circle).performClick();
        Intent next = RankPages.started(host);
        assertEquals(TipsCircleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7201, next.getIntExtra("circleId", 0));
    }
}
