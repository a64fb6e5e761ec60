package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.activity_l.AllOrderActivity;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 182: 林夕 orders 陶瓷马克杯, opens the unpaid order from 待付款 and taps 联系客服: the mall's help H5 page opens; its
 * script reads her token and opens a goods detail through the WebViewJavascriptBridge object the page registers.
 */
@RunWith(RobolectricTestRunner.class)
public class Job182MallH5BridgeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();


    @Test
    public void pageScriptGetsTokenAndOpensGoods() throws Exception {
        MainActivity main = ShopBSteps.signedIn("13800008163");
        ShopBSteps.ordered(main);
        AllOrderActivity orders = ShopBSteps.mine(main, com.elnotor.banyou.R.id.tv_pending_payment);
        ((RecyclerView) ShopBSteps.shown(orders, R.id.recyclerView).getChildAt(0).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ShopAMall.idle(1);
        Activity order = ShopAMall.follow(orders);
        order.findViewById(R.id.ll_contact_customer_service).performClick();
        ShopMallWebviewActivity page = ShopAMall.follow(order);
        WebView web = find(page.findViewById(R.id.webView));
        ShopMallWebviewActivity.AndroidInterface bridge =
                (ShopMallWebviewActivity.AndroidInterface) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");

        assertEquals(JobSupport.token, bridge.getToken());
        bridge.goGoodsDetail("11");
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg", goods.getAction());
        assertEquals(11, goods.getIntExtra("sku_id", 0));
    }

    /** The innermost WebView: AgentWeb puts its own inside the page's web view. */
    private static WebView find(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = find(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return v instanceof WebView ? (WebView) v : null;
    }
}
