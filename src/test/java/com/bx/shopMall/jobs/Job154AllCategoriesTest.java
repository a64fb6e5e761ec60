package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.ClassifyActivity;
import com.bx.shopMall.activity.GoodsListActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 154: 小美 taps the mall's categories icon twice in a hurry (one screen opens); choosing 数码 shows its
 * sub-category 耳机, and a tap on that cell opens the goods of 耳机.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job154AllCategoriesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void subCategoryCellOpensItsGoods() throws Exception {
        ShopAMall.signIn("13800000003");
        MainActivity main = ShopAMall.openMall();
        View icon = ShopAMall.mall(main).findViewById(R.id.homeLeftIv);
        ShopAMall.started(main);
        icon.performClick();
        icon.performClick();
        Intent open = null, next;
        int opened = 0;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            open = next;
            opened++;
        }
        assertEquals(1, opened);
        assertEquals(ClassifyActivity.class.getName(), open.getComponent().getClassName());
        ClassifyActivity all = Robolectric.buildActivity(ClassifyActivity.class, open).setup().get();
        ShopAMall.idle(2);
        RecyclerView left = all.findViewById(R.id.rv_left), right = all.findViewById(R.id.rv_right);
        ShopAMall.row(left, R.id.tv_name, "数码").performClick();
        ShopAMall.idle(1);
        View cell = ShopAMall.row(right, R.id.classifyNameTv, "耳机");
        assertNotNull(cell);
        cell.performClick();
        Intent goods = shadowOf(all).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("耳机", goods.getStringExtra("title"));
        assertEquals("7800", goods.getStringExtra("category_id"));
    }
}
