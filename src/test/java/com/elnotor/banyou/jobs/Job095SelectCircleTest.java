package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.dynamic.activity.SelectCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 95: writing a post, the user searches a circle by name, picks it and confirms; the post form gets it. */
@RunWith(RobolectricTestRunner.class)
public class Job095SelectCircleTest {
    @Test
    public void searchedCircleIsAnswered() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        SelectCircleActivity select = Robolectric.buildActivity(SelectCircleActivity.class).setup().get();
        RecyclerView circles = select.findViewById(R.id.rl_my_circle);
        ((EditText) select.findViewById(R.id.edit_search)).setText("登山");
        View[] row = new View[1];
        JobSupport.await(() -> (row[0] = Social.row(circles, "登山")) != null && Social.row(circles, "骑行") == null);
        assertNotNull("circle not found", row[0]);
        assertFalse("search shows other circles", Job080DynamicFeedTest.shows(circles, "骑行"));
        row[0].findViewById(R.id.rl_circle).performClick();
        select.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
        assertEquals(1001, shadowOf(select).getResultCode());
        assertEquals(7520, shadowOf(select).getResultIntent().getIntExtra("circleId", 0));
        assertEquals("登山", shadowOf(select).getResultIntent().getStringExtra("circleName"));
        Social.freshClicks();
    }
}
