package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsSortManagementActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 70: 糖糖's window categories: "add" with no name is refused; 户外装备 is added; 居家 is renamed 居家好物. */
@RunWith(RobolectricTestRunner.class)
public class Job070WindowCategoriesTest {
    @Test
    public void addsAndRenamesCategories() throws Exception {
        GoodsSortManagementActivity sorts = AnchorLive.categories("13800005006");
        RecyclerView list = sorts.findViewById(R.id.rc_sort);
        assertNotNull("no category 运动装备", AnchorLive.row(list, "运动装备"));

        sorts.findViewById(R.id.tv_sort_save).performClick();
        assertEquals("分类名称", AnchorLive.toast());
        EditText name = sorts.findViewById(R.id.et_sort_name);
        name.setText("户外装备");
        sorts.findViewById(R.id.tv_sort_save).performClick();
        assertNotNull("户外装备 is not listed", AnchorLive.row(list, "户外装备"));

        sorts.findViewById(R.id.tv_sort_edit).performClick();
        AnchorLive.row(list, "居家").findViewById(R.id.img_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        assertEquals("居家", name.getText().toString().substring(0, 2));
        name.setText("居家好物");
        sorts.findViewById(R.id.tv_sort_save).performClick();
        JobSupport.await(() -> "居家好物".equals(sort(5202)));
        assertEquals("居家好物", sort(5202));
        AnchorLive.close();
    }

    private static String sort(int cateId) {
        for (JsonObject s : StandInServer.start().rows("window_sorts")) if (s.get("cate_id").getAsInt() == cateId) return s.get("cate_name").getAsString();
        return null;
    }
}
