package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.AddTaoBaoGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 66 (an orphan screen): the Taobao goods page opens its photo grid with the one add cell, which has no delete button. */
@RunWith(RobolectricTestRunner.class)
public class Job066AddTaoBaoGoodsTest {
    @Test
    public void photoGridStartsWithTheAddCell() throws Exception {
        AddTaoBaoGoodsActivity a = Robolectric.buildActivity(AddTaoBaoGoodsActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.rc_goods_photo);
        JobSupport.await(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1000);
        View cell = grid.getChildAt(0);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.img_content).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.img_close).getVisibility());
    }
}
