/*
 * Wraps AgentWeb's default UI controller for an Activity: it logs each shown message at verbose
 * level and otherwise leaves everything to the base class.
 */
package com.bx.shopMall.webView;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;

public class UIController extends AgentWebUIControllerImplBase {
    private Activity mActivity;


    public UIController(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        // TAG comes from the base class; the message is logged after the base class shows it.
        Log.v(TAG, "message:" + message);
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] data, Handler.Callback callback) {
        super.onSelectItemsPrompt(view, url, data, callback);
    }
}
