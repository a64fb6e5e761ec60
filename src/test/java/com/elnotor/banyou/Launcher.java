package com.elnotor.banyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elnotor.banyou.ui.activity.GuideActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.SharedPreUtil;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command. Without -Dscreen it starts the manifest's launcher (SplashActivity) as a first-time user does:
 * agrees to the privacy dialog, lets the splash countdown run on the main looper's clock, passes the guide pages,
 * and follows each started activity until MainActivity shows its bottom tabs; each activity the app starts on the way,
 * also one the main screen starts in its first 10 s (e.g. a login screen), is printed ("started: X"). It writes
 * app/target/screens/<Activity>.png for each screen on the way (SplashActivity-dialog.png for the privacy dialog)
 * and prints the texts of each. With -Dsignin=<phone>:<password> it starts as a returning user instead: signed in to
 * that account at the stand-in server earlier, the privacy dialog agreed and the guide seen.
 *   mvn -q test -Dtest=Launcher [-Dsignin=13800000001:123456] [-Dscreen=com.bx.shopMall.activity.SearchActivity] [-Dqualifiers=w360dp-h640dp-xhdpi]
 * -Dscreen may also name a fragment that nothing hosts: it shows alone in a plain activity (-Darg=<value>: made by
 * its newInstance(String), e.g. RecentlyActiveFragment with a room id).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void launch() throws Exception {
        StandInServer.start();
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        String signin = System.getProperty("signin", "");
        if (!signin.isEmpty()) signIn(signin.split(":", 2));
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            start(new ArrayList<>());
            return;
        }
        Activity a = open(screen);
        shadowOf(Looper.getMainLooper()).idle();
        show(a);
    }

    /**
     * A screen opened directly, as -Dscreen opens it: an activity, or a fragment that nothing hosts shown alone in a
     * plain activity of the app's theme.
     */
    public static Activity open(String screen) throws Exception {
        return open(screen, System.getProperty("arg", ""));
    }

    /** As open(screen); a fragment that its code makes with newInstance(String) is made so when arg (-Darg=...) is given. */
    public static Activity open(String screen, String arg) throws Exception {
        Class<?> cls = Class.forName(screen);
        if (android.support.v4.app.Fragment.class.isAssignableFrom(cls))
            return host((android.support.v4.app.Fragment) (arg.isEmpty() ? cls.newInstance() : cls.getMethod("newInstance", String.class).invoke(null, arg)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /** A fragment (made with the arguments its code reads) alone in a plain activity of the app's theme; a dialog fragment shows as its dialog there. */
    public static android.support.v7.app.AppCompatActivity host(android.support.v4.app.Fragment fragment) {
        ActivityController<android.support.v7.app.AppCompatActivity> c = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme_NoActionBar);
        android.support.v7.app.AppCompatActivity host = c.setup().get();
        if (fragment instanceof android.support.v4.app.DialogFragment) {
            ((android.support.v4.app.DialogFragment) fragment).showNow(host.getSupportFragmentManager(), null);
        } else {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        return host;
    }

    /** A returning user: signed in earlier through the app's login screens (JobSupport.signIn), agreed, guide seen. */
    private static void signIn(String[] account) throws Exception {
        JobSupport.signIn(account[0], account.length > 1 ? account[1] : "");
        AppStatsUtil.INSTANCE.getSaveFirstJoinApp().invoke(RuntimeEnvironment.getApplication(), true);
        SharedPreUtil.getInsatance().put(RuntimeEnvironment.getApplication(), "firstlaunch", "false");
    }

    /**
     * From the launcher to the main screen, as a first-time user (or a returning one, see signIn). Each activity the
     * app starts on its way (also one the main screen starts, e.g. a login screen) is printed ("started: X") and
     * added to started.
     */
    public static MainActivity start(List<String> started) throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent == null) throw new AssertionError("no LAUNCHER activity in manifest");
        RxJavaPlugins.setComputationSchedulerHandler(s -> new LooperClock());
        Activity a = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        for (int step = 0; step < 1500 && !(a instanceof MainActivity); step++) {
            Dialog d = ShadowDialog.getLatestDialog();
            View agree = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_agree);
            if (agree != null) {
                show(a);
                Screenshots.save(d.getWindow(), a.getClass().getSimpleName() + "-dialog");
                printTexts(d.getWindow().getDecorView());
                agree.performClick();
            }
            if (a instanceof GuideActivity) {
                ViewPager pages = a.findViewById(R.id.vp_guide);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                show(a);
                a.findViewById(R.id.tv_guide_enter).performClick();
            }
            Intent next = started(a, started);
            if (next != null) {
                a = Robolectric.buildActivity(activityClass(next), next).setup().get();
                continue;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        RxJavaPlugins.setComputationSchedulerHandler(null);
        if (!(a instanceof MainActivity)) throw new AssertionError("stopped at " + a.getClass().getName());
        // the main screen's delayed start-up work (the update check at 5 s, the IM sign-in at 9 s) runs too
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            while (started(a, started) != null) continue;
        }
        show(a);
        return (MainActivity) a;
    }

    /** The next activity the app started (null: none), printed and added to started. */
    private static Intent started(Activity a, List<String> started) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) return null;
        String name = next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
        System.out.println("started: " + name.substring(name.lastIndexOf('.') + 1));
        started.add(name.substring(name.lastIndexOf('.') + 1));
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void show(Activity a) throws Exception {
        System.out.println("screen: " + a.getClass().getName());
        Screenshots.save(a, a.getClass().getSimpleName());
        printTexts(a.getWindow().getDecorView());
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }

    /** Rx's timers (the splash countdown) on the main looper: delays become posts, and now() is its clock. */
    public static final class LooperClock extends Scheduler {
        @Override
        public long now(TimeUnit unit) {
            return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public Worker createWorker() {
            Worker main = AndroidSchedulers.mainThread().createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return main.schedule(run, delay, unit);
                }

                @Override
                public long now(TimeUnit unit) {
                    return LooperClock.this.now(unit);
                }

                @Override
                public void dispose() {
                    main.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return main.isDisposed();
                }
            };
        }
    }
}
