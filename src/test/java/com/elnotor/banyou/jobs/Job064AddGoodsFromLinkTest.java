package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.LiveAddGoodsActivity;
import com.elnotor.banyou.ui.live.activity.ManualEditLiveGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 64: the goods of a pasted link is listed; 加橱窗 on a goods without a short title opens it for editing first. */
@RunWith(RobolectricTestRunner.class)
public class Job064AddGoodsFromLinkTest {
    @Test
    public void addGoodsWithoutShortTitleOpensEditing() throws Exception {
        JobSupport.signIn();
        LiveAddGoodsActivity a = Robolectric.buildActivity(LiveAddGoodsActivity.class,
                new Intent().putExtra("keyWord", "https://item.taobao.com/item.htm?id=201")).setup().get();
        View row = LiveTabs.row(a.findViewById(R.id.rc_goods_list), "防晒霜");
        assertNotNull("the link's goods 防晒霜 is not listed", row);
        row.findViewById(R.id.tv_add_shop_window).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ManualEditLiveGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("id"));
    }
}
