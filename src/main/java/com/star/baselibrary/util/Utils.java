package com.star.baselibrary.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Holds the Application and the stack of living activities (the top one last).
 */
public final class Utils {
    private static Application sApp;
    private static java.lang.reflect.Method sCurrentApp;
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    public static void init(Application app) {
        if (sApp == app || app == null) return;
        sApp = app;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                toTop(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                toTop(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                ACTIVITIES.remove(a);
            }
        });
    }

    private static void toTop(Activity a) {
        ACTIVITIES.remove(a);
        ACTIVITIES.addLast(a);
    }

    /** The process's Application (the one given to init until the process has one). */
    public static Application getApp() {
        Application current = null;
        try {
            if (sCurrentApp == null) sCurrentApp = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            current = (Application) sCurrentApp.invoke(null);
        } catch (Exception ignored) {
        }
        if (current != null && current != sApp) init(current);
        if (sApp == null) throw new IllegalStateException("no Application yet");
        return sApp;
    }

    static Activity getTopActivity() {
        getApp();
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = ACTIVITIES.get(i);
            if (!a.isFinishing()) return a;
        }
        return null;
    }

    public static Context getTopActivityOrApp() {
        Activity top = getTopActivity();
        return top != null ? top : getApp();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
