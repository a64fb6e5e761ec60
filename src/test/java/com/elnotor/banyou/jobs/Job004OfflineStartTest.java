package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.SplashActivity;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.SharedPreUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 4: after one start online, a start without network runs the splash from the cached initApp answer. */
@RunWith(RobolectricTestRunner.class)
public class Job004OfflineStartTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void offlineStartUsesCachedInitApp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppStatsUtil.INSTANCE.getSaveFirstJoinApp().invoke(app, true);
        SharedPreUtil.getInsatance().put(app, "firstlaunch", "false");
        ActivityController<SplashActivity> online = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView onlineSkip = online.get().findViewById(R.id.skip_real);
        JobSupport.await(() -> onlineSkip.getVisibility() == View.VISIBLE);
        online.pause().stop().destroy();

        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip_real);
        JobSupport.await(() -> {
            clock.triggerActions();
            return skip.getText().length() > 0;
        });
        assertTrue(skip.getText().toString(), skip.getText().toString().startsWith("3s"));
        assertEquals("", MineSteps.toast());

        Thread.sleep(1000); // the skip's one-tap guard (FastClickUtil) takes no tap within a second of real time
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
