package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsDetailActivity;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: 客服 on a goods of a shop whose service is IM chat (kefu_type 4) opens the chat with the service account. */
@RunWith(RobolectricTestRunner.class)
public class Job027CustomerServiceChatTest {
    @Test
    public void customerServiceOpensImChat() throws Exception {
        JobSupport.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("sku_id", 11)).setup().get();
        Intent[] chat = new Intent[1];
        JobSupport.await(() -> {
            a.findViewById(R.id.tvCustomer).performClick();
            chat[0] = shadowOf(a).getNextStartedActivity();
            return chat[0] != null;
        });
        assertEquals("com.netease.nim.uikit.custom.session.P2PMessageActivity", chat[0].getComponent().getClassName());
        assertEquals("2", chat[0].getStringExtra("account"));
    }
}
