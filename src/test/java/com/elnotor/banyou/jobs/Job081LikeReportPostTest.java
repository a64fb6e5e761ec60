package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.RepoetActicity;
import com.elnotor.banyou.ui.fragment.MainPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 81: in the feed the user likes a post (its count goes up), then opens its menu and reports it. */
@RunWith(RobolectricTestRunner.class)
public class Job081LikeReportPostTest {
    @Test
    public void likeCountsAndReportOpens() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity main = host.setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainPagerFragment()).commitNow();
        TabLayout tabs = main.findViewById(R.id.tl_main_pager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View[] item = new View[1];
        JobSupport.await(() -> (item[0] = Job080DynamicFeedTest.row(main.findViewById(android.R.id.content), "周末一起去爬山吧")) != null);
        assertNotNull("the post is not in the feed", item[0]);

        TextView like = item[0].findViewById(R.id.tv_like);
        assertEquals("0", like.getText().toString());
        like.performClick();
        JobSupport.await(() -> "1".equals(((TextView) Job080DynamicFeedTest.row(main.findViewById(android.R.id.content), "周末一起去爬山吧")
                .findViewById(R.id.tv_like)).getText().toString()));
        item[0] = Job080DynamicFeedTest.row(main.findViewById(android.R.id.content), "周末一起去爬山吧");
        assertEquals("1", ((TextView) item[0].findViewById(R.id.tv_like)).getText().toString());

        item[0].findViewById(R.id.img_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SumbitRepoetDialogFragment");
        TextView report = menu.getDialog().findViewById(R.id.tx_three);
        assertEquals("举报", report.getText().toString());
        report.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RepoetActicity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("dynamicId", 0));
    }
}
