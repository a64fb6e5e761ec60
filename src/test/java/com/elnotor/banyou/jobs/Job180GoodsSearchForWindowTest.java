package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.ProductSearchLActivity;
import com.elnotor.banyou.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 180: searching goods to add to the shop window (as 添加商品 opens it for the own shop) lists the matching goods. */
@RunWith(RobolectricTestRunner.class)
public class Job180GoodsSearchForWindowTest {

    @Test
    public void keywordListsTheMatchingGoods() throws Exception {
        JobSupport.signIn();
        ProductSearchLActivity search = Robolectric.buildActivity(ProductSearchLActivity.class, new Intent()
                .putExtra("type", "xd").putExtra("shop_window_join", true)).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("耳机");
        search.findViewById(R.id.tv_search).performClick();

        RecyclerView list = search.findViewById(R.id.recyclerView);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_content)).getText().toString().contains("蓝牙耳机"));
    }
}
