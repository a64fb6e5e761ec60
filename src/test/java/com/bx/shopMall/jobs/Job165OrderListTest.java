package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.AllOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job165OrderListTest {
    @Test
    public void unpaidTabListsTheNewOrderAsUnpaid() throws Exception {
        JobSupport.signIn();
        JobSupport.call("/bxapi/Ordercreate/create?sku_id=21&num=1");
        AllOrderActivity a = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        Fragment unpaid = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "0".equals(f.getArguments().getString("type"))) unpaid = f;
        }
        RecyclerView list = unpaid.getView().findViewById(R.id.recyclerView);
        JobSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(list.getAdapter().getItemCount() >= 1);
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_type);
        assertEquals(a.getString(R.string.goods_order_no_pay), state.getText().toString());
    }
}
