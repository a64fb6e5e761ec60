package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.netease.nim.uikit.custom.session.P2PMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 27: 小美 opens 帆布包 from the mall's 精选 page and taps 客服: the shop's customer service is of IM kind (4), so
 * the main screen opens the chat with the service account, once its IM sign-in has answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job027CustomerServiceChatTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void customerServiceOpensTheServiceChat() throws Exception {
        ShopAMall.signIn("13800000003");
        MainActivity main = ShopAMall.openMall();
        Activity goods = ShopAMall.goods(main, "精选", "帆布包");
        // 客服 answers once the page has its shop; the chat works once the main screen's IM sign-in (asked 9 s after it shows) has answered
        RecyclerView rows = goods.findViewById(com.bx.shopMall.R.id.rvGoods);
        JobSupport.await(() -> showsShop(rows));
        for (int i = 0; i < 60 && MyApplication.getInstance().getProperty("rToken", "").isEmpty(); i++) ShopAMall.idle(1);
        goods.findViewById(R.id.tvCustomer).performClick();
        Intent chat = LoginSteps.opened(P2PMessageActivity.class);
        assertEquals("2", chat.getStringExtra("account"));
        Robolectric.buildActivity(P2PMessageActivity.class, chat).setup();
        assertNotEquals("消息服务不可用", ShadowToast.getTextOfLatestToast());
    }

    /** Whether the goods page lists its shop 伴友自营 (scrolled to, as the user scrolls). */
    private static boolean showsShop(RecyclerView rows) {
        try {
            return ShopAMall.row(rows, com.bx.shopMall.R.id.tvName, "伴友自营") != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
