package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.live.activity.ShortVideoAddGoodsActivity;
import com.elnotor.banyou.ui.other.activity.AddGoodsSearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 67: the user searches the shop window for a goods, picks it, and the add-goods screen returns it to the video. */
@RunWith(RobolectricTestRunner.class)
public class Job067AddGoodsToShortVideoTest {
    @Test
    public void pickedWindowGoodsIsReturned() throws Exception {
        JobSupport.signIn();
        for (JsonObject g : StandInServer.start().rows("window_goods")) {
            if ("帆布包".equals(g.get("title").getAsString())) g.addProperty("short_title", "帆布包"); // a goods that passed the check
        }
        ShortVideoAddGoodsActivity add = Robolectric.buildActivity(ShortVideoAddGoodsActivity.class).setup().get();
        add.findViewById(R.id.ll_goods_shop_window).performClick();
        Intent open = shadowOf(add).getNextStartedActivity();
        assertEquals(AddGoodsSearchActivity.class.getName(), open.getComponent().getClassName());

        AddGoodsSearchActivity search = Robolectric.buildActivity(AddGoodsSearchActivity.class, open).setup().get();
        RecyclerView list = search.findViewById(R.id.rc_list);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) search.findViewById(R.id.et_search)).setText("帆布包");
        search.findViewById(R.id.tv_search).performClick();
        View row = LiveTabs.row(list, "帆布包");
        assertNotNull("no goods 帆布包 found", row);
        row.findViewById(R.id.img_add).performClick();
        search.onBackPressed();
        assertEquals(220, shadowOf(search).getResultCode());

        shadowOf(add).receiveResult(open, 220, shadowOf(search).getResultIntent());
        assertTrue("add screen did not close", add.isFinishing());
        assertEquals(220, shadowOf(add).getResultCode());
        assertTrue(shadowOf(add).getResultIntent().getStringExtra("json").contains("帆布包"));
    }
}
