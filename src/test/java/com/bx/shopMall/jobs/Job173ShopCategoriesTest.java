package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsListActivity;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.fragment.ShopClassifyFragment;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 173: in 木木家居's shop 林夕 opens 分类: its own categories 杯具 (with 马克杯) and 香薰, no other shop's; 香薰 lists
 * 香薰蜡烛; 杯具's 马克杯 lists 陶瓷马克杯.
 */
@RunWith(RobolectricTestRunner.class)
public class Job173ShopCategoriesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void listsTheShopsCategoriesAndTheirGoods() throws Exception {
        ShopActivity shop = ShopBSteps.shop("13800008163");
        shop.findViewById(R.id.bnv_bottom_activity).findViewById(R.id.shopClassify).performClick();
        ShopAMall.idle(2);
        RecyclerView categories = null;
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopClassifyFragment) categories = f.getView().findViewById(R.id.recyclerView);
        }
        assertNull(ShopAMall.row(categories, R.id.titleTv, "女装"));
        View cups = ShopAMall.row(categories, R.id.titleTv, "杯具");
        View scents = ShopAMall.row(categories, R.id.titleTv, "香薰");
        assertNotNull(scents);

        scents.findViewById(R.id.topRl).performClick();
        assertEquals("香薰蜡烛", goods(shop));
        GridView mugs = cups.findViewById(R.id.gridView);
        assertEquals("马克杯", text(mugs.getChildAt(0), R.id.classifyTv));
        mugs.getChildAt(0).performClick();
        assertEquals("陶瓷马克杯", goods(shop));
    }

    /** The goods list the tap opened: the names it shows. */
    private static String goods(ShopActivity shop) throws Exception {
        ShopAMall.idle(1);
        GoodsListActivity list = ShopAMall.follow(shop);
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < goods.getChildCount(); i++) {
            View name = goods.getChildAt(i).findViewById(R.id.tvGoodsName);
            if (name != null) names.append(names.length() > 0 ? "," : "").append(text(goods.getChildAt(i), R.id.tvGoodsName));
        }
        return names.toString();
    }
}
