package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.live.activity.AnchorAddGoodsActivity;
import com.elnotor.banyou.ui.live.activity.LiveProductsGoodsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 62: 糖糖 manages the goods of her coming live: "top" with nothing selected is refused, then 跳绳 goes on top;
 * 瑜伽垫 gets a selling point made from its short title.
 */
@RunWith(RobolectricTestRunner.class)
public class Job062ManageLiveGoodsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void topsAGoodsAndSetsASellingPoint() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.readyWithStore("13800005006");
        AnchorLive.click(ready.findViewById(R.id.ll_shopping));
        AnchorAddGoodsActivity add = AnchorLive.next(ready, AnchorAddGoodsActivity.class);
        add.findViewById(R.id.cl_shop_number).performClick();
        LiveProductsGoodsListActivity live = AnchorLive.next(add, LiveProductsGoodsListActivity.class);

        AnchorLive.selectAndTap(live, R.id.tv_top_goods, "请选择要置顶的商品", "跳绳");
        JobSupport.await(() -> "1".equals(AnchorGoods.field(5104, "is_top")));
        assertEquals("1", AnchorGoods.field(5104, "is_top"));

        AnchorLive.row(live.findViewById(R.id.rc_goods), "瑜伽垫").findViewById(R.id.tv_selling_point).performClick();
        Dialog sell = ShadowDialog.getLatestDialog();
        sell.findViewById(R.id.tv_set_small_title).performClick();
        EditText point = sell.findViewById(R.id.et_content);
        assertEquals("加厚瑜伽垫", point.getText().toString());
        point.append(" 防滑");
        sell.findViewById(R.id.btn_sure).performClick();
        JobSupport.await(() -> "加厚瑜伽垫 防滑".equals(AnchorGoods.field(5103, "content")));
        assertEquals("加厚瑜伽垫 防滑", AnchorGoods.field(5103, "content"));
        assertNotNull("the selling point does not show", AnchorLive.row(live.findViewById(R.id.rc_goods), "加厚瑜伽垫 防滑"));
        AnchorLive.close();
    }
}
