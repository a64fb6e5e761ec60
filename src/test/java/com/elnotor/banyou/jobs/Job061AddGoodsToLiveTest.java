package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.live.activity.AnchorAddGoodsActivity;
import com.elnotor.banyou.ui.live.activity.LiveProductsGoodsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 61: 糖糖 (her store open) prepares a live and adds goods to it: 护膝 by mistake and out again, then 保温杯 found by
 * searching "保温"; the count below follows and the live's goods list has it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job061AddGoodsToLiveTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void addsGoodsToTheComingLive() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.readyWithStore("13800005006");
        AnchorLive.click(ready.findViewById(R.id.ll_shopping));
        AnchorAddGoodsActivity add = AnchorLive.next(ready, AnchorAddGoodsActivity.class);
        TextView count = add.findViewById(R.id.tv_add_number);

        View kneePad = AnchorLive.row(add.findViewById(R.id.rc_goods), "护膝");
        assertNotNull("no goods 护膝 listed", kneePad);
        int before = Integer.parseInt(count.getText().toString());
        kneePad.findViewById(R.id.img_explain).performClick();
        JobSupport.await(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        AnchorLive.row(add.findViewById(R.id.rc_goods), "护膝").findViewById(R.id.img_explain).performClick();
        JobSupport.await(() -> count.getText().toString().equals(String.valueOf(before)));
        assertEquals("0", AnchorGoods.field(5105, "is_add"));

        ((EditText) add.findViewById(R.id.et_search)).setText("保温");
        View cup = AnchorLive.row(add.findViewById(R.id.rc_goods), "保温杯");
        assertNotNull("保温杯 not found", cup);
        cup.findViewById(R.id.img_explain).performClick();
        JobSupport.await(() -> "1".equals(AnchorGoods.field(5101, "is_add")));
        assertEquals("1", AnchorGoods.field(5101, "is_add"));

        add.findViewById(R.id.cl_shop_number).performClick();
        LiveProductsGoodsListActivity live = AnchorLive.next(add, LiveProductsGoodsListActivity.class);
        assertNotNull("保温杯 is not among the live's goods", AnchorLive.row(live.findViewById(R.id.rc_goods), "保温杯"));
        TextView title = live.findViewById(R.id.tv_title_bar);
        assertEquals("直播商品(" + AnchorGoods.live(5006) + ")", title.getText().toString());
        AnchorLive.close();
    }
}
