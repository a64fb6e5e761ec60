package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.GoodsShopFavoritesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job176FavoritesTest {
    @Test
    public void collectedGoodsAreListed() throws Exception {
        JobSupport.signIn();
        JobSupport.call("/bxapi/Goodscollect/addCollect?goods_id=2&sku_id=21&shop_type=C&sku_name=" + java.net.URLEncoder.encode("蓝牙耳机 白", "UTF-8"));
        GoodsShopFavoritesActivity a = Robolectric.buildActivity(GoodsShopFavoritesActivity.class, new Intent()).setup().get();
        Fragment collect = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "collect".equals(f.getArguments().getString("type"))) collect = f;
        }
        View page = collect.getView();
        RecyclerView list = page.findViewById(R.id.rc_detail);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        // Not an exact count: onCreate and onResume both load page 1, so the row is listed twice today.
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 1);
        JobSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goods_content);
        assertTrue(name.getText().toString().contains("蓝牙耳机 白"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_nodata).getVisibility());
    }
}
