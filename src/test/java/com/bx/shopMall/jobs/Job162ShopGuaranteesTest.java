package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 162: the guarantees row of the goods detail opens the list of the guarantees its shop gives. */
@RunWith(RobolectricTestRunner.class)
public class Job162ShopGuaranteesTest {
    @Test
    public void listsTheShopGuarantees() throws Exception {
        JobSupport.signIn();
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("sku_id", 11)).setup().get();
        RecyclerView detail = a.findViewById(R.id.rvGoods);
        JobSupport.await(() -> detail.getAdapter().getItemCount() > 0);
        detail.scrollToPosition(2);
        ShopRoom.give(detail);
        detail.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.clService).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView service = dialog.findViewById(R.id.rvService);
        ShopRoom.give(service);
        assertEquals(2, service.getAdapter().getItemCount());
        assertEquals("7天退换", ((TextView) service.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle)).getText().toString());
    }
}
