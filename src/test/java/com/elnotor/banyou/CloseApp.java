package com.elnotor.banyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lzy.okgo.OkGo;
import com.star.baselibrary.net.retrofit.RetrofitFactory;
import com.star.baselibrary.net.retrofit.RetrofitFactoryShop;

import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Closes the app at the end of a test, after the test's own @After, as a user who leaves it: the dialogs still showing
 * are dismissed, every screen still open is finished, paused, stopped and destroyed, newest first (the app's own
 * teardown ends its calls, sockets and timers), and the windows left with them (pop-ups) are removed, as the system
 * removes a destroyed screen's windows. The test ends when the app's calls still on their way have answered and the main
 * thread has run what they posted, so the next test starts with nothing of this one left to lay out or to answer.
 */
public class CloseApp extends TestWatcher {
    /** The screens of the test not yet destroyed, in the order they were made, with the last step they went through. */
    private final Map<Activity, String> open = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Made with the test, before the screens of the fields after it. */
    public CloseApp() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) {
                open.put(a, "created");
            }

            public void onActivityStarted(Activity a) {
                open.put(a, "started");
            }

            public void onActivityResumed(Activity a) {
                open.put(a, "resumed");
            }

            public void onActivityPaused(Activity a) {
                open.put(a, "started");
            }

            public void onActivityStopped(Activity a) {
                open.put(a, "created");
            }

            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            public void onActivityDestroyed(Activity a) {
                open.remove(a);
            }
        });
    }

    @Override
    protected void finished(Description description) {
        try {
            answered();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) dialog.dismiss();
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            List<Activity> screens = new ArrayList<>(open.keySet());
            Collections.reverse(screens);
            for (Activity screen : screens) {
                if (!screen.isFinishing()) screen.finish();
                String step = open.get(screen);
                if ("resumed".equals(step)) instrumentation.callActivityOnPause(screen);
                if (!"created".equals(step)) instrumentation.callActivityOnStop(screen);
                instrumentation.callActivityOnDestroy(screen);
            }
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                WindowManagerGlobal.getInstance().removeView(window, true);
            }
            answered();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main thread until the app's calls have answered and nothing more is posted to it (at most 15 s). */
    private static void answered() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 3 && i < 300; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle && calls() == 0 ? quiet + 1 : 0;
            Thread.sleep(50);
        }
    }

    /** The app's HTTP calls on their way (its API, its shop's API and its download client). */
    private static int calls() {
        int calls = 0;
        for (OkHttpClient client : new OkHttpClient[]{(OkHttpClient) RetrofitFactory.getInstance().callFactory(),
                (OkHttpClient) RetrofitFactoryShop.getInstance().callFactory(), OkGo.getOkHttpClient()}) {
            calls += client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        }
        return calls;
    }
}
