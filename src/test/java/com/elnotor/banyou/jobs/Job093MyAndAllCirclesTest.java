package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.TipsCircleDetailActivity;
import com.elnotor.banyou.ui.fragment.AllAndMyCircleFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 93: the circles grid (AllAndMyCircleFragment; nothing in the app hosts it, so it is opened alone as -Dscreen
 * opens a fragment, with the type its newInstance takes). Two users: the "all" grid lists a circle the user is not
 * in, and the "my" grid does not (the mistake: it is not there before joining); a tap opens that circle's page,
 * where the user joins it; the "my" grid opened again lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job093MyAndAllCirclesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void joinedCircleShowsAmongMine() throws Exception {
        String[][] cases = {{"13800008303", "8303", "骑行", "7521"}, {"13800008304", "8304", "旅行", "7201"}};
        for (String[] c : cases) {
            JobSupport.signIn(c[0], "123456");
            Social.freshClicks();
            assertNull(c[2] + " among mine before joining", Social.await(grid("2"), c[2]));

            View row = Social.await(grid("1"), c[2]);
            assertNotNull(c[2] + " is not among all circles", row);
            row.findViewById(R.id.rl_circle).performClick();
            Intent open = Social.opened(TipsCircleDetailActivity.class);
            assertEquals(1, open.getIntExtra("circleType", 0));
            assertEquals(Integer.parseInt(c[3]), open.getIntExtra("circleId", 0));
            TipsCircleDetailActivity page = Robolectric.buildActivity(TipsCircleDetailActivity.class, open).setup().get();
            Social.until(() -> Social.text(page.getWindow().getDecorView(), c[2]) != null);
            Social.shown(page.getWindow().getDecorView(), R.id.img_attention).performClick();
            Social.until(() -> Social.stored("circle_follows", f -> Social.is(f, "circle_id", c[3]) && Social.is(f, "owner_id", c[1])) != null);

            assertNotNull(c[2] + " is not among mine after joining", Social.await(grid("2"), c[2]));
        }
    }

    /** The grid of this circle type (2: the user's circles, 1: all) as the user sees it. */
    private static RecyclerView grid(String type) {
        Activity host = Launcher.host(AllAndMyCircleFragment.newInstance(type));
        return host.findViewById(R.id.recycler_view);
    }
}
