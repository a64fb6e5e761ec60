package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.hichat.activity.HiChatBackGroundImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 118: the room background panel shows its ten backgrounds, four to a row. */
@RunWith(RobolectricTestRunner.class)
public class Job118HiChatBackgroundTest {
    @Test
    public void panelShowsTenBackgroundsFourToARow() {
        HiChatBackGroundImageActivity panel = Robolectric.buildActivity(HiChatBackGroundImageActivity.class).setup().get();
        RecyclerView list = panel.findViewById(R.id.rc_image_list);
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
