package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.AddTaoBaoGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 66 (a screen nothing in the app opens; opened as the start command's -Dscreen does): the picture grid starts with the add cell. */
@RunWith(RobolectricTestRunner.class)
public class Job066AddTaoBaoGoodsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void photoGridStartsWithTheAddCell() throws Exception {
        AnchorLive.signIn("13800005006");
        AddTaoBaoGoodsActivity a = Robolectric.buildActivity(AddTaoBaoGoodsActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.rc_goods_photo);
        JobSupport.await(() -> grid.getChildCount() > 0);
        assertEquals(1, grid.getChildCount());
        View cell = grid.getChildAt(0);
        assertTrue(cell.findViewById(R.id.img_content).isShown());
        assertEquals(View.GONE, cell.findViewById(R.id.img_close).getVisibility());
    }
}
