package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.BuyRecordResponse;
import com.elnotor.banyou.ui.activity.RechargeRecordActivity;
import com.elnotor.banyou.ui.activity.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 143: after buying VIP, the VIP centre's records list the purchase. */
@RunWith(RobolectricTestRunner.class)
public class Job143VipRecordsTest {
    @Test
    public void vipPurchaseIsListed() throws Exception {
        JobSupport.signIn();
        JobSupport.call("/buyVip?id=1");
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        vip.findViewById(R.id.tv_right_title).performClick();
        Intent open = shadowOf(vip).getNextStartedActivity();
        RechargeRecordActivity a = Robolectric.buildActivity(RechargeRecordActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView_blacklist);
        JobSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        BuyRecordResponse row = (BuyRecordResponse) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("月度会员", row.getName());
        assertEquals("30", row.getPrice());
    }
}
