// Stand-in for AgentWeb 4 (com.just.agentweb): hands Java objects to the page's JavaScript.
package com.just.agentweb;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class JsInterfaceHolder {
    private final WebView mWebView;
    private final AgentWeb.SecurityType mSecurityType;

    JsInterfaceHolder(WebView webView, AgentWeb.SecurityType securityType) {
        mWebView = webView;
        mSecurityType = securityType;
    }

    /** With STRICT_CHECK, an object with no @JavascriptInterface method is refused. */
    public JsInterfaceHolder addJavaObject(String key, Object o) {
        if (mSecurityType == AgentWeb.SecurityType.STRICT_CHECK && !hasJsMethod(o)) {
            Log.w("AgentWeb", "refused " + key + ": no @JavascriptInterface method");
            return this;
        }
        mWebView.addJavascriptInterface(o, key);
        return this;
    }

    private static boolean hasJsMethod(Object o) {
        for (Method m : o.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class)) return true;
        }
        return false;
    }
}
