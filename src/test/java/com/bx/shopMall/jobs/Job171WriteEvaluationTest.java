package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.EvaluationGoodsLActivity;
import com.bx.shopMall.entity.OrderTypeItemLBean;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Job171WriteEvaluationTest {
    @Test
    public void submittedEvaluationReachesServerAndClosesScreen() throws Exception {
        JobSupport.signIn();
        OrderTypeItemLBean.ListBean.OrderGoodsBean goods = new OrderTypeItemLBean.ListBean.OrderGoodsBean();
        goods.setOrder_id(7);
        goods.setOrder_goods_id(70);
        goods.setGoods_id(1);
        goods.setSku_id(11);
        goods.setSite_id(1);
        goods.setSku_name("连衣裙 M");
        goods.setPrice("99.00");
        EvaluationGoodsLActivity a = Robolectric.buildActivity(EvaluationGoodsLActivity.class,
                new Intent().putExtra("goodsDetail", goods)).setup().get();
        assertEquals("连衣裙 M", ((TextView) a.findViewById(R.id.tv_goods_name)).getText().toString());

        ((EditText) a.findViewById(R.id.et_content)).setText("很合身，面料舒服");
        ((RatingBar) a.findViewById(R.id.rating_bar)).setRating(5);
        a.findViewById(R.id.tv_submit).performClick();
        JobSupport.await(a::isFinishing);

        assertTrue(a.isFinishing());
        boolean saved = false;
        for (JsonObject row : StandInServer.start().rows("comments")) {
            saved |= row.has("goods_evaluate") && row.get("goods_evaluate").getAsString().contains("很合身，面料舒服")
                    && "7".equals(row.get("order_id").getAsString());
        }
        assertTrue(saved);
    }
}
