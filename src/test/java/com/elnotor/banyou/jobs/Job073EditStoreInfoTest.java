package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.GoodsStoreManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 73: the store settings show the store's title; a new title saved is the store's title at the server. */
@RunWith(RobolectricTestRunner.class)
public class Job073EditStoreInfoTest {
    @Test
    public void savedTitleReachesServer() throws Exception {
        JobSupport.signIn();
        GoodsStoreManageActivity a = Robolectric.buildActivity(GoodsStoreManageActivity.class).setup().get();
        EditText title = a.findViewById(R.id.et_store_title);
        JobSupport.await(() -> title.getText().length() > 0);
        assertEquals("小鹿的小店", title.getText().toString());
        title.setText("小鹿好物");
        a.findViewById(R.id.btn_store_save).performClick();
        JobSupport.await(() -> "小鹿好物".equals(StandInServer.start().rows("stores").get(0).get("title").getAsString()));
        assertEquals("小鹿好物", StandInServer.start().rows("stores").get(0).get("title").getAsString());
    }
}
