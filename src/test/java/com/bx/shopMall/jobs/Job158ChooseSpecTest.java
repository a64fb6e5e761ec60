package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsDetailActivity;
import com.bx.shopMall.activity.activity_l.ConfirmOrderInformationLActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 158: "buy" on a goods with specs opens the spec dialog; picking a spec and confirming orders that sku. */
@RunWith(RobolectricTestRunner.class)
public class Job158ChooseSpecTest {
    @Test
    public void pickingASpecOrdersItsSku() throws Exception {
        JobSupport.signIn();
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("sku_id", 11)).setup().get();
        RecyclerView detail = a.findViewById(R.id.rvGoods);
        JobSupport.await(() -> detail.getAdapter().getItemCount() > 0);
        a.findViewById(R.id.tvBuy).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView specs = dialog.findViewById(R.id.rvSKU);
        ShopRoom.give(specs);
        ViewGroup values = specs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tfSKU);
        values.getChildAt(0).performClick();
        assertTrue(((TextView) dialog.findViewById(R.id.tvSKU)).getText().toString().contains("M"));
        dialog.findViewById(R.id.tvOk).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderInformationLActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("selectSkuId", 0));
    }
}
