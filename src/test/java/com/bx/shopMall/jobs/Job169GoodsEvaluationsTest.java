package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.EvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job169GoodsEvaluationsTest {
    @Test
    public void showsTheGoodsEvaluationsFromServer() throws Exception {
        JobSupport.signIn();
        Intent intent = new Intent().putExtra("goods_id", 1).putExtra("site_id", 1);
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.rvEvaluate);
        JobSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent) != null);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent);
        assertEquals("是啊", content.getText().toString());
    }
}
