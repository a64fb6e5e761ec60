package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.fragment.MainPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 106: on the 动态 page's 声音 list the user taps a voice post; it plays and its time counts down. */
@RunWith(RobolectricTestRunner.class)
public class Job106PlayVoicePostTest {
    @Test
    public void voicePostPlaysAndCountsDown() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity main = host.setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainPagerFragment()).commitNow();
        TabLayout tabs = main.findViewById(R.id.tl_main_pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View[] sort = new View[1];
        JobSupport.await(() -> (sort[0] = Social.text(main.findViewById(R.id.rc_sort), "声音")) != null);
        ((View) sort[0].getParent()).performClick();
        View[] item = new View[1];
        JobSupport.await(() -> (item[0] = Job080DynamicFeedTest.row(main.findViewById(android.R.id.content), "清晨的鸟叫")) != null);
        assertNotNull("no voice post", item[0]);
        TextView time = item[0].findViewById(R.id.tv_voice_time);
        assertEquals("00:12", time.getText().toString());

        item[0].findViewById(R.id.img_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:11", ((TextView) Job080DynamicFeedTest.row(main.findViewById(android.R.id.content), "清晨的鸟叫")
                .findViewById(R.id.tv_voice_time)).getText().toString());
    }
}
