package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.AllOrderActivity;
import com.bx.shopMall.activity.activity_l.EvaluationGoodsLActivity;
import com.bx.shopMall.upload.UpdateTopicActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.jobs.Uploads;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 171: 林夕 opens 待评价 from the Mine tab and evaluates her finished 香薰蜡烛 order: the add cell opens the
 * picture/video picker; sending no text is refused; with "蜡烛很香，包装也好" and four stars the evaluation is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class Job171WriteEvaluationTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void evaluatesHerFinishedOrder() throws Exception {
        AllOrderActivity orders = ShopBSteps.mine("13800008163", com.elnotor.banyou.R.id.tv_commented);
        View candle = ShopAMall.row(ShopBSteps.shown(orders, R.id.recyclerView), R.id.tv_commodity_content, "香薰蜡烛");
        assertEquals("评价", text(candle, R.id.tv_confirm_receipt));
        candle.findViewById(R.id.tv_confirm_receipt).performClick();
        ShopAMall.idle(1);
        EvaluationGoodsLActivity write = ShopAMall.follow(orders);
        assertEquals("香薰蜡烛 雪松", text(write.getWindow().getDecorView(), R.id.tv_goods_name));

        ((RecyclerView) write.findViewById(R.id.rv_media)).getChildAt(0).performClick();
        assertEquals(UpdateTopicActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());
        write.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_content)).setText("蜡烛很香，包装也好");
        ((RatingBar) write.findViewById(R.id.rating_bar)).setRating(4);
        write.findViewById(R.id.tv_submit).performClick();
        ShopAMall.idle(2);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
        JsonObject kept = Uploads.row("evaluates", "order_goods_id", "81711");
        assertEquals("蜡烛很香，包装也好", kept.get("content").getAsString());
        assertEquals(4, kept.get("scores").getAsInt());
        assertEquals(8163, kept.get("owner_id").getAsInt());
    }
}
