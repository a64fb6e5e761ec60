package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import android.support.v7.app.AppCompatActivity;
import com.elnotor.banyou.ui.fragment.MainPagerFragment;
import org.robolectric.android.controller.ActivityController;
import com.elnotor.banyou.ui.dynamic.activity.DynamicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 80: on the Home tab (MainPagerFragment) the user opens 动态, sees the latest posts and taps one to read it. */
@RunWith(RobolectricTestRunner.class)
public class Job080DynamicFeedTest {
    @Test
    public void latestPostsShowAndOpenTheDetail() throws Exception {
        JobSupport.signIn();
        // The Home tab's page (MainActivity's own bindings are not in the build yet).
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity main = host.setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainPagerFragment()).commitNow();
        TabLayout tabs = main.findViewById(R.id.tl_main_pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View[] item = new View[1];
        JobSupport.await(() -> (item[0] = row(main.findViewById(android.R.id.content), "周末一起去爬山吧")) != null);
        assertNotNull("the post is not in the feed", item[0]);
        item[0].performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
    }

    /** The shown row of a RecyclerView rc_list that holds a text view containing text. */
    static View row(View v, String text) {
        if (v instanceof RecyclerView && v.getId() == R.id.rc_list && v.isShown()) {
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                View child = ((RecyclerView) v).getChildAt(i);
                if (shows(child, text)) return child;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
