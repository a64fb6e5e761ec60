package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.LiveStoreManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 72: the window preview of the user's own store shows the store's name. */
@RunWith(RobolectricTestRunner.class)
public class Job072MyStorePageTest {
    @Test
    public void ownStoreShowsItsName() throws Exception {
        JobSupport.signIn();
        StandInServer.start().rows("stores").get(0).addProperty("title", "小鹿的小店");
        LiveStoreManageActivity a = Robolectric.buildActivity(LiveStoreManageActivity.class,
                new Intent().putExtra("isSelf", true)).setup().get();
        TextView name = a.findViewById(R.id.tv_store_name);
        JobSupport.await(() -> "小鹿的小店".contentEquals(name.getText()));
        assertEquals("小鹿的小店", name.getText().toString());
    }
}
