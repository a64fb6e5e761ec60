package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.GuideActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.SplashActivity;
import com.elnotor.banyou.utils.AppStatsUtil;
import com.elnotor.banyou.utils.SharedPreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the first start after install shows the guide pages (once); the last page's button opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class Job003GuidePagesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();


    @Test
    public void firstStartShowsGuideThenMain() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppStatsUtil.INSTANCE.getSaveFirstJoinApp().invoke(app, true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        JobSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("false", SharedPreUtil.getInsatance().getString(app, "firstlaunch"));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        View enter = guide.findViewById(R.id.tv_guide_enter);
        assertEquals(View.GONE, enter.getVisibility());
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
