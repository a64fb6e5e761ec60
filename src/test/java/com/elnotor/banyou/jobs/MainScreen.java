package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.InitAppResponse;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.star.baselibrary.util.GsonUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Opens the main screen as the splash leaves it: initApp's answer stored (init_app, live_nav, the guest token
 * when nobody signed in), then MainActivity started with a plain intent.
 */
final class MainScreen {
    private MainScreen() {
    }

    static ActivityController<MainActivity> open() throws Exception {
        // a ButterKnife click stays blocked until the looper runs; a test that ended right after one must not block ours
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the shared dialog (youth-mode reminder, update...) of an earlier test's screens is gone with them
        ReflectionHelpers.setStaticField(com.garderio.baseandroid.view.dialog.BaseDialog.class, "mDialog", null);
        storeInit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(MyApplication.getInstance(), MainActivity.class)).setup();
        idle(1);
        return main;
    }

    /** Stores the server's current initApp answer as the splash does. */
    static void storeInit() throws Exception {
        StandInServer.start();
        String init = JobSupport.call("/initApp");
        JsonObject data = JsonParser.parseString(init).getAsJsonObject().getAsJsonObject("data");
        MyApplication app = MyApplication.getInstance();
        app.setProperty("init_app", data.toString());
        app.setProperty("live_nav", data.get("live_nav").toString());
        app.setProperty("Homeview_VideoMode", "FullScreen_Mode");
        if (JobSupport.token == null) app.setProperty("access_token", data.get("access_token").getAsString());
        // AppInitDataUtil keeps the first init_app it read for the process: give it this one.
        setLazy("initBean$delegate", GsonUtils.fromJson(data.toString(), InitAppResponse.class));
        Constructor<AppInitDataUtil> c = AppInitDataUtil.class.getDeclaredConstructor();
        c.setAccessible(true);
        setLazy("instant$delegate", c.newInstance());
    }

    /** The view of the main screen's tab page i (0 home, 1 live, 2 mall, 3 mine). */
    static View page(MainActivity main, int i) {
        return ((FragmentPagerAdapter) main.vpPage.getAdapter()).getItem(i).getView();
    }

    /** The class name of the last screen the activity started since the previous call (null: none). */
    static String started(Activity activity) {
        Intent next, last = null;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) last = next;
        return last == null ? null : last.getComponent() == null ? last.getAction() : last.getComponent().getClassName();
    }

    /** Lets the main looper run for the given seconds of app time, with network answers coming in. */
    static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static void setLazy(String name, Object value) throws Exception {
        Field f = AppInitDataUtil.class.getDeclaredField(name);
        f.setAccessible(true);
        Object lazy = f.get(null);
        Field v = lazy.getClass().getDeclaredField("_value");
        v.setAccessible(true);
        v.set(lazy, value);
    }
}
