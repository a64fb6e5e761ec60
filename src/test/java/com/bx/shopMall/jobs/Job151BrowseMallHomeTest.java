package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Job 151: opening the mall shows a "精选" tab followed by one tab per server category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job151BrowseMallHomeTest {

    @Test
    public void mallHomeShowsCategoryTabs() throws Exception {
        ShopLogin.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = null;
        for (int i = 0; i < 50 && (tabs == null || tabs.getTabCount() < 3); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            tabs = activity.findViewById(R.id.homeTabLayout);
        }
        assertEquals(3, tabs.getTabCount());
        String[] expected = {"精选", "服饰", "数码"};
        for (int i = 0; i < expected.length; i++) {
            TextView tv = tabs.getTabAt(i).getCustomView().findViewById(R.id.homeTabItemView);
            assertEquals(expected[i], tv.getText().toString());
        }
    }
}
