package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.view.dialog.SpecificationsDialog;
import com.bx.shopMall.activity.activity_l.ConfirmOrderInformationLActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 158: 小美 buys 卫衣 now: the spec dialog offers S (chosen) and L; "-" at one piece stays at one; she
 * chooses L (its price shows), two pieces, and confirms: the order confirmation gets L and 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job158ChooseSpecTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void choosesSizeLAndTwoPieces() throws Exception {
        Activity detail = ShopAMall.goods("13800000003", "服饰", "卫衣");
        detail.findViewById(R.id.tvBuy).performClick();
        ShopAMall.idle(1);
        Dialog specs = ShopAMall.dialog(SpecificationsDialog.class);
        TextView chosen = specs.findViewById(R.id.tvSKU);
        assertTrue(chosen.getText().toString(), chosen.getText().toString().contains("S"));

        RecyclerView groups = specs.findViewById(R.id.rvSKU);
        ViewGroup count = specs.findViewById(R.id.countView);
        count.getChildAt(0).performClick();
        assertEquals("1", ((TextView) count.getChildAt(1)).getText().toString());
        ViewGroup sizes = ShopAMall.row(groups, R.id.tvName, "尺码").findViewById(R.id.tfSKU);
        assertEquals("L", ((TextView) sizes.getChildAt(1)).getText().toString());
        sizes.getChildAt(1).performClick();
        ShopAMall.idle(2);
        assertTrue(chosen.getText().toString(), chosen.getText().toString().contains("L"));
        assertTrue(((TextView) specs.findViewById(R.id.tvPrice)).getText().toString().contains("99"));
        count.getChildAt(2).performClick();
        specs.findViewById(R.id.tvOk).performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderInformationLActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(81512, next.getIntExtra("selectSkuId", 0));
        assertEquals(2, next.getIntExtra("selectNum", 0));
    }
}
