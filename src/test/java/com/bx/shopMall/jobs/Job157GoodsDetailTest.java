package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 157: the goods detail shows the goods of the sku that the user opened. */
@RunWith(RobolectricTestRunner.class)
public class Job157GoodsDetailTest {
    @Test
    public void showsTheGoodsOfTheSku() throws Exception {
        JobSupport.signIn();
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("sku_id", 11)).setup().get();
        RecyclerView list = a.findViewById(R.id.rvGoods);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        ShopRoom.give(list);
        TextView desc = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDesc);
        assertTrue(desc.getText().toString().contains("连衣裙"));
    }
}
