package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MainGoodsDetailActivity;
import com.netease.nim.uikit.custom.session.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 27: 客服 on a goods page asks the shop's customer service; its IM kind (4) opens the chat with the service account, as the main screen hands it over. */
@RunWith(RobolectricTestRunner.class)
public class Job027CustomerServiceChatTest {
    @Test
    public void customerServiceOpensTheServiceChat() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            Intent goods = new Intent("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg").putExtra("sku_id", 21);
            MainGoodsDetailActivity page = Robolectric.buildActivity(MainGoodsDetailActivity.class, goods).setup().get();
            MainScreen.idle(1);
            page.findViewById(R.id.tvCustomer).performClick();
            Intent chat = LoginSteps.opened(P2PMessageActivity.class);
            assertEquals("2", chat.getStringExtra("account"));
        }
    }
}
