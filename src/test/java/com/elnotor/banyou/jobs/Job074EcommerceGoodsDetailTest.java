package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.live.activity.AnchorAddGoodsActivity;
import com.elnotor.banyou.ui.live.activity.LiveProductDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 74: from the goods of her coming live 糖糖 opens 跳绳 (from JD) and 保温杯 (from Taobao): each shows its name, source and price. */
@RunWith(RobolectricTestRunner.class)
public class Job074EcommerceGoodsDetailTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void showsTheGoodsOfEachShop() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.readyWithStore("13800005006");
        AnchorLive.click(ready.findViewById(R.id.ll_shopping));
        AnchorAddGoodsActivity add = AnchorLive.next(ready, AnchorAddGoodsActivity.class);
        shows(add, "跳绳", "来自京东", "25.00");
        shows(add, "保温杯", "来自淘宝", "59.00");
        AnchorLive.close();
    }

    private static void shows(AnchorAddGoodsActivity add, String name, String source, String price) throws Exception {
        View row = AnchorLive.row(add.findViewById(R.id.rc_goods), name);
        assertNotNull("no goods " + name, row);
        row.performClick();
        LiveProductDetailActivity detail = AnchorLive.next(add, LiveProductDetailActivity.class);
        View page = detail.findViewById(R.id.rc_detail);
        assertNotNull(name + " does not show", AnchorLive.find(page, name));
        assertNotNull(source + " does not show", AnchorLive.find(page, source));
        assertNotNull(price + " does not show", AnchorLive.find(page, price));
        detail.finish();
    }
}
