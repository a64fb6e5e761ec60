package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.BrowseLActivity;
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
 * Job 175: 小南 looks at 陶瓷马克杯 and 香薰蜡烛 in the mall; his 足迹 on the Mine tab lists just these two, under today;
 * in 管理, 删除 with nothing chosen is refused; he chooses today's and deletes them: his footprints are empty.
 */
@RunWith(RobolectricTestRunner.class)
public class Job175BrowseHistoryTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void listsHisViewsAndDeletesThem() throws Exception {
        MainActivity main = ShopBSteps.signedIn("13800008175");
        ShopBSteps.goods(main, "家居", "陶瓷马克杯").finish();
        ShopAMall.goods(main, "家居", "香薰蜡烛").finish();
        BrowseLActivity footprints = ShopBSteps.mine(main, com.elnotor.banyou.R.id.tv_footprint);
        RecyclerView days = footprints.findViewById(R.id.recyclerView);
        RecyclerView today = days.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, today.getAdapter().getItemCount());
        assertNotNull(ShopAMall.row(today, R.id.tv_goods_name, "陶瓷马克杯"));
        assertNotNull(ShopAMall.row(today, R.id.tv_goods_name, "香薰蜡烛"));

        footprints.findViewById(R.id.tvRight).performClick();
        ShopAMall.idle(1);
        footprints.findViewById(R.id.tv_cancel).performClick();
        assertEquals(footprints.getString(R.string.toast_selected_goods_data), ShadowToast.getTextOfLatestToast());
        days.getChildAt(0).findViewById(R.id.img_type_select).performClick();
        ShopAMall.idle(1);
        footprints.findViewById(R.id.tv_cancel).performClick();
        ShopAMall.idle(2);
        assertEquals(footprints.getString(R.string.toast_del_footprint_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, footprints.findViewById(R.id.ll_nodata).getVisibility());
        assertFalse(StandInServer.start().rows("browses").stream().anyMatch(v -> v.get("owner_id").getAsInt() == 8175));
    }
}
