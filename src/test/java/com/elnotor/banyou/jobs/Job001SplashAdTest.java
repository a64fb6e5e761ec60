package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.SplashActivity;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.SharedPreUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: a returning, signed-in user (阿杰) sees the splash ad's picture count down, taps skip, and the main screen opens with the profile loaded. */
@RunWith(RobolectricTestRunner.class)
public class Job001SplashAdTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void skipDuringCountdownLoadsProfileAndOpensMain() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        StandInServer.start();
        JobSupport.signIn("13800000002", "123456");
        Application app = RuntimeEnvironment.getApplication();
        AppStatsUtil.INSTANCE.getSaveFirstJoinApp().invoke(app, true);
        SharedPreUtil.getInsatance().put(app, "firstlaunch", "false");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_real);
        JobSupport.await(() -> {
            clock.triggerActions();
            return skip.getText().length() > 0;
        });
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString(), skip.getText().toString().startsWith("3s"));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(skip.getText().toString(), skip.getText().toString().startsWith("2s"));
        ImageView ad = splash.findViewById(R.id.iv_splash);
        JobSupport.await(() -> ad.getDrawable() != null);
        assertTrue(ad.getDrawable().getIntrinsicWidth() > 0);

        Thread.sleep(1000); // the skip's one-tap guard (FastClickUtil) takes no tap within a second of real time
        skip.performClick();
        JobSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5", MyApplication.getInstance().getLevel());
    }
}
