package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsSortManagementActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 70: a new window category typed and saved is kept at the server and listed. */
@RunWith(RobolectricTestRunner.class)
public class Job070WindowCategoriesTest {
    @Test
    public void newCategoryIsSavedAndListed() throws Exception {
        JobSupport.signIn();
        GoodsSortManagementActivity a = Robolectric.buildActivity(GoodsSortManagementActivity.class).setup().get();
        JobSupport.await(() -> LiveTabs.shows(a.findViewById(R.id.rc_sort), "耳机"));
        ((EditText) a.findViewById(R.id.et_sort_name)).setText("新品");
        a.findViewById(R.id.tv_sort_save).performClick();
        JobSupport.await(() -> LiveTabs.shows(a.findViewById(R.id.rc_sort), "新品"));
        assertTrue(LiveTabs.shows(a.findViewById(R.id.rc_sort), "新品"));
        boolean saved = false;
        for (JsonObject row : StandInServer.start().rows("window_sorts")) saved |= "新品".equals(row.get("cate_name").getAsString());
        assertTrue(saved);
    }
}
