package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.MainPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 92: on the Home tab's 动态 page the user picks 附近 and sees the strip of topics and circles above the posts. */
@RunWith(RobolectricTestRunner.class)
public class Job092NearbyCirclesStripTest {
    @Test
    public void nearbyPageShowsTheStrip() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity main = host.setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainPagerFragment()).commitNow();
        TabLayout tabs = main.findViewById(R.id.tl_main_pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View[] nearby = new View[1];
        JobSupport.await(() -> (nearby[0] = Social.text(main.findViewById(R.id.rc_sort), "附近")) != null);
        assertNotNull("no 附近 sort", nearby[0]);
        ((View) nearby[0].getParent()).performClick();
        nearby[0].performClick();
        JobSupport.await(() -> main.findViewById(R.id.dv_view) != null && Social.text(main.findViewById(R.id.dv_view), "周末去哪儿") != null);
        assertNotNull("strip has no topic", Social.text(main.findViewById(R.id.dv_view), "周末去哪儿"));
    }
}
