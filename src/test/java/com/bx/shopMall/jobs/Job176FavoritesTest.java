package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.GoodsShopFavoritesActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 176: 小东 collects 香薰蜡烛 on its page; his favourites on the Mine tab list it once; he taps its star: it
 * leaves his favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class Job176FavoritesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void collectsAGoodsAndUncollectsIt() throws Exception {
        MainActivity main = ShopBSteps.signedIn("13800008176");
        Activity detail = ShopBSteps.goods(main, "家居", "香薰蜡烛");
        ShopAMall.row(detail.findViewById(R.id.rvGoods), R.id.tvSubNum, "").findViewById(R.id.tvSubNum).performClick();
        ShopAMall.idle(2);
        detail.finish();
        assertTrue(StandInServer.start().rows("collects").stream().anyMatch(c -> c.get("owner_id").getAsInt() == 8176));

        GoodsShopFavoritesActivity favourites = ShopBSteps.mine(main, com.elnotor.banyou.R.id.tv_favorites);
        RecyclerView list = ShopBSteps.shown(favourites, R.id.rc_detail);
        assertEquals(1, list.getAdapter().getItemCount());
        View candle = ShopAMall.row(list, R.id.tv_goods_content, "香薰蜡烛");
        assertEquals("香薰蜡烛 雪松", text(candle, R.id.tv_goods_content).trim());
        candle.findViewById(R.id.img_start).performClick();
        ShopAMall.idle(2);
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
        assertNull(ShopAMall.row(list, R.id.tv_goods_content, "香薰蜡烛"));
        assertTrue(StandInServer.start().rows("collects").stream().noneMatch(c -> c.get("owner_id").getAsInt() == 8176));
    }
}
