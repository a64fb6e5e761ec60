package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowActivity;
import com.elnotor.banyou.ui.live.activity.GoodsShopWindowManagementActivity;
import com.elnotor.banyou.ui.live.activity.LiveDeliverySortActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 69: 糖糖 manages her window goods: "classify" with nothing selected is refused; 护膝 goes into 居家; 保温杯 goes on top;
 * the header counts her goods.
 */
@RunWith(RobolectricTestRunner.class)
public class Job069ManageWindowGoodsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void classifiesAndTopsWindowGoods() throws Exception {
        GoodsShopWindowActivity window = AnchorLive.goodsWindow(AnchorLive.main("13800005006"));
        AnchorLive.entry(window, "商品管理");
        GoodsShopWindowManagementActivity manage = AnchorLive.next(window, GoodsShopWindowManagementActivity.class);
        String all = "全部商品：" + AnchorGoods.count(5006);
        android.widget.TextView header = manage.findViewById(R.id.tv_all_goods_number);
        assertNotNull("the header " + header.getText() + " is not " + all, AnchorLive.find(header, all));

        AnchorLive.selectAndTap(manage, R.id.tv_go_sort, "请选择要分类的商品", "护膝");
        LiveDeliverySortActivity sorts = AnchorLive.next(manage, LiveDeliverySortActivity.class);
        View home = AnchorLive.row(sorts.findViewById(R.id.rc_list_sort), "居家");
        assertNotNull("no category 居家", home);
        home.findViewById(R.id.img_select).performClick();
        sorts.findViewById(R.id.tb_bar).findViewById(R.id.tv_right_title).performClick();
        JobSupport.await(() -> "5202".equals(AnchorGoods.field(5105, "cate_id")));
        assertEquals("5202", AnchorGoods.field(5105, "cate_id"));

        AnchorLive.row(manage.findViewById(R.id.rc_goods), "保温杯").findViewById(R.id.img_top).performClick();
        JobSupport.await(() -> "1".equals(AnchorGoods.field(5101, "is_top")));
        assertEquals("1", AnchorGoods.field(5101, "is_top"));
        AnchorLive.close();
    }
}
