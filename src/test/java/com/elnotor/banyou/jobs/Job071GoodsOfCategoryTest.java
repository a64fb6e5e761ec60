package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsSortManagementActivity;
import com.elnotor.banyou.ui.live.activity.SortGoodsDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 71: 糖糖 opens her category 运动装备: its goods and their count show; "remove" with nothing selected is refused;
 * 瑜伽垫 is taken out of the category.
 */
@RunWith(RobolectricTestRunner.class)
public class Job071GoodsOfCategoryTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void categoryListsAndLosesAGoods() throws Exception {
        GoodsSortManagementActivity sorts = AnchorLive.categories("13800005006");
        View sport = AnchorLive.row(sorts.findViewById(R.id.rc_sort), "运动装备");
        assertNotNull("no category 运动装备", sport);
        sport.performClick();
        SortGoodsDetailActivity category = AnchorLive.next(sorts, SortGoodsDetailActivity.class);
        RecyclerView goods = category.findViewById(R.id.rc_goods);
        assertNotNull("瑜伽垫 is not in 运动装备", AnchorLive.row(goods, "瑜伽垫"));
        assertNotNull("the header does not count the category's goods",
                AnchorLive.find(category.findViewById(R.id.tv_all_goods_number), "全部商品：" + inCategory(5201)));

        category.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的商品", AnchorLive.toast());
        AnchorLive.row(goods, "瑜伽垫").findViewById(R.id.img_select).performClick();
        category.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        JobSupport.await(() -> "0".equals(AnchorGoods.field(5103, "cate_id")));
        assertEquals("0", AnchorGoods.field(5103, "cate_id"));
        AnchorLive.close();
    }

    private static int inCategory(int cateId) {
        int n = 0;
        for (JsonObject g : StandInServer.start().rows("window_goods")) if (g.has("cate_id") && g.get("cate_id").getAsInt() == cateId) n++;
        return n;
    }
}
