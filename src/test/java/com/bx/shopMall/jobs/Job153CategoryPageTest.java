package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.adapter.OtherAdapter;
import com.bx.shopMall.bean.OtherDataMultiItemEntity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 153: 阿杰 opens the mall's 服饰 tab: its goods, those of its sub-category 卫衣 too; a tap on 综合, already
 * chosen, changes nothing; 价格 lists them cheapest first, a second tap dearest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job153CategoryPageTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void sortsTheCategoryGoodsByPrice() throws Exception {
        ShopAMall.signIn("13800000002");
        MainActivity main = ShopAMall.openMall();
        RecyclerView list = ShopAMall.category(main, "服饰");
        List<String> shown = names(list);
        assertEquals(Arrays.asList("连衣裙", "帆布包", "卫衣"), shown);

        sortTab(list, "综合");
        assertEquals(shown, names(list));
        sortTab(list, "价格");
        assertEquals(Arrays.asList("帆布包", "卫衣", "连衣裙"), names(list));
        sortTab(list, "价格");
        assertEquals(Arrays.asList("连衣裙", "卫衣", "帆布包"), names(list));
    }

    private static void sortTab(RecyclerView list, String name) throws Exception {
        list.scrollToPosition(0);
        ShopAMall.idle(1);
        View row = ShopAMall.row(list, R.id.tabNameTv, "综合");
        assertNotNull(row);
        TabLayout tabs = (TabLayout) row;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView tab = tabs.getTabAt(i).getCustomView().findViewById(R.id.tabNameTv);
            if (name.contentEquals(tab.getText())) ((View) tab.getParent().getParent()).performClick();
        }
        ShopAMall.idle(2);
    }

    /** The goods of the page in the order it lists them. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (OtherDataMultiItemEntity e : ((OtherAdapter) list.getAdapter()).getData()) {
            if (e.getGoodsListBean() != null) names.add(e.getGoodsListBean().getGoods_name());
        }
        return names;
    }
}
