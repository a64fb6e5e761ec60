// Stand-in for JD Kepler (com.kepler.jd.login.KeplerApiManager). The JD app cannot be reached here: opening a page
// starts, then reports on the main thread that the JD app is not installed.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final int STATUS_START = 1, STATUS_NOT_INSTALLED = 3;
    private static final KeplerApiManager SERVICE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return SERVICE;
    }

    public KelperTask openAppWebViewPage(Context context, final String url, KeplerAttachParameter params,
                                         final OpenAppAction action) {
        final KelperTask task = new KelperTask();
        action.onStatus(STATUS_START, url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!task.isCancel()) action.onStatus(STATUS_NOT_INSTALLED, url);
            }
        });
        return task;
    }
}
