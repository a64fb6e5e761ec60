package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.SplashActivity;
import com.elnotor.banyou.utils.AppInitDataUtil;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.SharedPreUtil;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Opens the main screen as the app does: a returning user (the privacy dialog agreed, the guide seen) starts the
 * launcher, SplashActivity stores the stand-in's initApp answer (and loads a signed-in user's profile), its countdown
 * runs on the main looper's clock, and the MainActivity it starts is shown.
 */
final class MainScreen {
    private MainScreen() {
    }

    static ActivityController<MainActivity> open() throws Exception {
        // a ButterKnife click stays blocked until the looper runs; a test that ended right after one must not block ours
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the shared dialog (youth-mode reminder, update...) of an earlier test's screens is gone with them
        ReflectionHelpers.setStaticField(com.garderio.baseandroid.view.dialog.BaseDialog.class, "mDialog", null);
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppStatsUtil.INSTANCE.getSaveFirstJoinApp().invoke(app, true);
        SharedPreUtil.getInsatance().put(app, "firstlaunch", "false");
        newProcess("initBean$delegate", "initBean$2");
        newProcess("instant$delegate", "instant$2");
        Function<? super Scheduler, ? extends Scheduler> was = RxJavaPlugins.getComputationSchedulerHandler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> new Launcher.LooperClock());
        try {
            Activity a = Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
            for (int step = 0; step < 1500; step++) {
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null && next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
                    idle(1);
                    return main;
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            throw new AssertionError("the splash did not open the main screen");
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(was);
        }
    }

    /**
     * A reset between tests, not app data: Robolectric runs every test in one JVM, where AppInitDataUtil's lazies keep
     * the init_app of the first test that read them; on a device each start is a new process, whose lazies read what
     * this start's splash stores. The lazy is set back to unread with the app's own initializer.
     */
    private static void newProcess(String field, String initializer) throws Exception {
        Field f = AppInitDataUtil.class.getDeclaredField(field);
        f.setAccessible(true);
        Object lazy = f.get(null);
        ReflectionHelpers.setField(lazy, "initializer", ReflectionHelpers.getStaticField(Class.forName(AppInitDataUtil.Companion.class.getName() + "$" + initializer), "INSTANCE"));
        ReflectionHelpers.setField(lazy, "_value", ReflectionHelpers.getStaticField(Class.forName("kotlin.UNINITIALIZED_VALUE"), "INSTANCE"));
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
}
