package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.fragment.ShopHomeFragment;
import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 172: the shop home shows the shop from the server; tapping follow subscribes the user to it. */
@RunWith(RobolectricTestRunner.class)
public class Job172ShopHomeTest {
    @Test
    public void showsTheShopAndFollowsIt() throws Exception {
        JobSupport.signIn();
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("site_id", "1")).setup().get();
        View[] home = new View[1];
        JobSupport.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ShopHomeFragment) home[0] = f.getView();
            return home[0] != null;
        });
        assertEquals("伴友自营", ((TextView) home[0].findViewById(R.id.shopNameTv)).getText().toString());

        home[0].findViewById(R.id.isFollowIv).performClick();
        JobSupport.await(() -> !StandInServer.start().rows("subscribes").isEmpty());
        JsonObject row = StandInServer.start().rows("subscribes").get(0);
        assertEquals("1", row.get("site_id").getAsString());
        assertTrue(row.get("owner_id").getAsString().equals("1"));
    }
}
