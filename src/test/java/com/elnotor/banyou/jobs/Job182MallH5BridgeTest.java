package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bx.shopMall.R;
import com.bx.shopMall.webView.ShopMallWebviewActivity;
import com.elnotor.banyou.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 182: the mall H5 page's script reads the user's token and opens a goods detail through WebViewJavascriptBridge. */
@RunWith(RobolectricTestRunner.class)
public class Job182MallH5BridgeTest {

    @Test
    public void pageScriptGetsTokenAndOpensGoods() throws Exception {
        JobSupport.signIn();
        ShopMallWebviewActivity page = Robolectric.buildActivity(ShopMallWebviewActivity.class, new Intent()
                .putExtra("url", "http://mall.example/h5/#/otherpages/shop/introduce/introduce?site_id=1")).setup().get();
        WebView web = find(page.findViewById(R.id.webView));
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");

        assertEquals(JobSupport.token, bridge.getClass().getMethod("getToken").invoke(bridge));
        bridge.getClass().getMethod("goGoodsDetail", String.class).invoke(bridge, "11");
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
