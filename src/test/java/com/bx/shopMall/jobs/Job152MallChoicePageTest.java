package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MainGoodsDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 152: on the mall's 精选 page 小美 pulls to refresh once more (the goods are not listed twice), finds the
 * recommended 帆布包 and opens it: the goods detail shows it with its price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job152MallChoicePageTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void recommendedGoodsOpenTheirDetail() throws Exception {
        ShopAMall.signIn("13800000003");
        MainActivity main = ShopAMall.openMall();
        RecyclerView list = ShopAMall.category(main, "精选");
        ShopAMall.pull((View) list.getParent());
        assertEquals(1, count(list, "帆布包"));

        View card = ShopAMall.row(list, R.id.goodsNameTv, "帆布包");
        assertNotNull("帆布包 is not recommended", card);
        assertEquals("39.0", ((TextView) card.findViewById(R.id.homePriceTv)).getText().toString());
        card.findViewById(R.id.recommendCl).performClick();
        Activity detail = ShopAMall.follow(main);
        assertEquals(MainGoodsDetailActivity.class, detail.getClass());
        View info = ShopAMall.row(detail.findViewById(R.id.rvGoods), R.id.tvDesc, "帆布包");
        assertNotNull(info);
        assertEquals("39.0", ((TextView) info.findViewById(R.id.tvPrice)).getText().toString());
    }

    /** How many goods cards of the whole list show the name (the list's data, as the user scrolls it). */
    private static int count(RecyclerView list, String name) {
        int n = 0;
        for (Object item : ((com.bx.shopMall.adapter.HomeAdapter) list.getAdapter()).getData()) {
            com.bx.shopMall.bean.HomeMultiItemEntity e = (com.bx.shopMall.bean.HomeMultiItemEntity) item;
            if (e.getItemType() == 8 && name.equals(e.getRecommendListBean().getGoods_name())) n++;
        }
        return n;
    }
}
