package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.EvaluateDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 170: the evaluation detail shows the evaluation named by its evaluate_id. */
@RunWith(RobolectricTestRunner.class)
public class Job170EvaluationDetailTest {
    @Test
    public void showsTheEvaluation() throws Exception {
        ShopJobs.signIn();
        EvaluateDetailActivity a = Robolectric.buildActivity(EvaluateDetailActivity.class, new Intent().putExtra("evaluate_id", 1)).setup().get();
        RecyclerView list = a.findViewById(R.id.rvEvaluate);
        ShopJobs.await(() -> list.getAdapter().getItemCount() > 0);
        ShopRoom.give(list);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent);
        assertEquals("是啊", content.getText().toString());
        assertEquals("连衣裙 M", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGoodsName)).getText().toString());
    }
}
