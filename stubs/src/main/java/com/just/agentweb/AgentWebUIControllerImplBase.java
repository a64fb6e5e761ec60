// Stand-in for AgentWeb 4 (com.just.agentweb): the default dialogs and messages of a page.
package com.just.agentweb;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {
    protected static final String TAG = AgentWebUIControllerImplBase.class.getSimpleName();

    public void onShowMessage(String message, String from) {
        Log.i(TAG, from + ": " + message);
    }

    /** Lets the user pick one of data; the callback gets the index as the message's what. */
    public void onSelectItemsPrompt(WebView view, String url, String[] data, Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setItems(data, (dialog, which) -> callback.handleMessage(Message.obtain(null, which)))
                .setOnCancelListener(dialog -> callback.handleMessage(Message.obtain(null, -1)))
                .show();
    }
}
