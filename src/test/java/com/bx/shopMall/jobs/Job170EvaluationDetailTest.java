package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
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

/** Job 170: the evaluation detail shows the evaluation named by its evaluate_id; its author can append to it. */
@RunWith(RobolectricTestRunner.class)
public class Job170EvaluationDetailTest {
    @Test
    public void showsTheEvaluationAndAppendsToIt() throws Exception {
        JobSupport.signIn();
        EvaluateDetailActivity a = Robolectric.buildActivity(EvaluateDetailActivity.class, new Intent().putExtra("evaluate_id", 1)).setup().get();
        RecyclerView list = a.findViewById(R.id.rvEvaluate);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        ShopRoom.give(list);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvContent);
        assertEquals("是啊", content.getText().toString());
        assertEquals("连衣裙 M", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvGoodsName)).getText().toString());

        ((TextView) a.findViewById(R.id.etSendEvaluate)).setText("穿了一周，没起球");
        a.findViewById(R.id.tvSend).performClick();
        JobSupport.await(() -> {
            ShopRoom.give(list);
            return "穿了一周，没起球".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.tvAppendEvaluateContent)).getText().toString());
        });
        TextView appended = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAppendEvaluateContent);
        assertEquals("穿了一周，没起球", appended.getText().toString());
    }
}
