package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsListActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 156: on the mall's 服饰 tab 小美 taps the sub-category 卫衣: its goods list shows 卫衣 at 89.0; a tap on
 * 推荐, already chosen, keeps the list; a tap on the goods opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job156GoodsListOfCategoryTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void subCategoryListsItsGoods() throws Exception {
        ShopAMall.signIn("13800000003");
        MainActivity main = ShopAMall.openMall();
        View nav = ShopAMall.row(ShopAMall.category(main, "服饰"), R.id.classifyNameTv, "卫衣");
        assertNotNull("服饰 shows no sub-category 卫衣", nav);
        ((View) nav.findViewById(R.id.classifyNameTv).getParent()).performClick();
        GoodsListActivity list = ShopAMall.follow(main);
        assertEquals("卫衣", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());

        RecyclerView goods = list.findViewById(R.id.recyclerView);
        list.findViewById(R.id.tvRecommend).performClick();
        ShopAMall.idle(1);
        assertEquals(1, goods.getAdapter().getItemCount());
        View row = ShopAMall.row(goods, R.id.tvGoodsName, "卫衣");
        assertEquals("89.0", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());

        row.performClick();
        assertEquals("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg", ShopAMall.started(list));
    }
}
