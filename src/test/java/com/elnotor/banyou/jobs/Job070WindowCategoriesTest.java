package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.shopMall.activity.activity_l.AddGoodsActivity;
import com.bx.shopMall.activity.activity_l.EditToAddWindowActivity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.GoodsSortManagementActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 70: 糖糖's window categories: "add" with no name is refused; 户外装备 is added; 居家 is renamed 居家好物, the name
 * that adding a shop goods to her window then offers.
 */
@RunWith(RobolectricTestRunner.class)
public class Job070WindowCategoriesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void addsAndRenamesCategories() throws Exception {
        GoodsSortManagementActivity sorts = AnchorLive.categories("13800005006");
        RecyclerView list = sorts.findViewById(R.id.rc_sort);
        assertNotNull("no category 运动装备", AnchorLive.row(list, "运动装备"));

        sorts.findViewById(R.id.tv_sort_save).performClick();
        assertEquals("分类名称", AnchorLive.toast());
        EditText name = sorts.findViewById(R.id.et_sort_name);
        name.setText("户外装备");
        sorts.findViewById(R.id.tv_sort_save).performClick();
        assertNotNull("户外装备 is not listed", AnchorLive.row(list, "户外装备"));

        sorts.findViewById(R.id.tv_sort_edit).performClick();
        AnchorLive.row(list, "居家").findViewById(R.id.img_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        assertEquals("居家", name.getText().toString().substring(0, 2));
        name.setText("居家好物");
        sorts.findViewById(R.id.tv_sort_save).performClick();
        JobSupport.await(() -> "居家好物".equals(sort(5202)));
        assertEquals("居家好物", sort(5202));

        // 添加商品 → 拼多多 → a goods' 添加到橱窗: the categories to put it in show their names and goods counts
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005006"));
        AnchorLive.entry(window, "添加商品");
        AddGoodsActivity add = AnchorLive.next(window, AddGoodsActivity.class);
        add.findViewById(com.bx.shopMall.R.id.rb_pdd).performClick();
        View box = AnchorLive.find(add.findViewById(com.bx.shopMall.R.id.view_pager), "收纳箱");
        assertNotNull("no 拼多多 goods 收纳箱", box);
        while (!(box.getParent() instanceof RecyclerView)) box = (View) box.getParent();
        box.findViewById(com.bx.shopMall.R.id.tv_add_window).performClick();
        EditToAddWindowActivity toWindow = AnchorLive.next(add, EditToAddWindowActivity.class);
        View home = AnchorLive.row(toWindow.findViewById(com.bx.shopMall.R.id.rv_sort), "居家好物");
        assertNotNull("no category 居家好物", home);
        assertEquals(goodsIn(5202) + "件商品", ((TextView) home.findViewById(com.bx.shopMall.R.id.tv_sort_goods_number)).getText().toString());
        AnchorLive.close();
    }

    private static String sort(int cateId) {
        for (JsonObject s : StandInServer.start().rows("window_sorts")) if (s.get("cate_id").getAsInt() == cateId) return s.get("cate_name").getAsString();
        return null;
    }

    /** How many of 糖糖's window goods are in the category. */
    private static long goodsIn(int cateId) {
        return StandInServer.start().rows("window_goods").stream()
                .filter(g -> g.get("owner_id").getAsInt() == 5006 && g.has("cate_id") && g.get("cate_id").getAsInt() == cateId).count();
    }
}
