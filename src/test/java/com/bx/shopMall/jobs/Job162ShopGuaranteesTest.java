package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.view.dialog.ServiceDialog;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.jobs.ShopAMall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 162: on 卫衣's detail 阿杰 taps the service row: 潮衣馆's guarantees 7天退换 and 两小时发货 are listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job162ShopGuaranteesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void listsTheShopGuarantees() throws Exception {
        Activity detail = ShopAMall.goods("13800000002", "服饰", "卫衣");
        View[] row = new View[1];
        JobSupport.await(() -> (row[0] = serviceRow(detail)) != null);
        View service = row[0].findViewById(R.id.clService);
        service.performClick();
        Dialog guarantees = ShopAMall.dialog(ServiceDialog.class);
        assertEquals(Arrays.asList("7天退换", "两小时发货"), titles(guarantees));
    }

    /** The detail's service row, once the page has its goods (scrolled to, as the user scrolls). */
    private static View serviceRow(Activity detail) {
        try {
            return ShopAMall.row(detail.findViewById(R.id.rvGoods), R.id.clService, "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> titles(Dialog dialog) throws Exception {
        ShopAMall.idle(1);
        RecyclerView list = dialog.findViewById(R.id.rvService);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        return titles;
    }
}
