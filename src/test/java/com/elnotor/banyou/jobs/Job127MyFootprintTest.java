package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.MyFootprintActivity;
import com.elnotor.banyou.ui.set.fragment.MyFootprintFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 127: 足迹 in the slide menu opens the footprint page with its first ten (placeholder) rows. */
@RunWith(RobolectricTestRunner.class)
public class Job127MyFootprintTest {
    @Test
    public void footprintShowsItsRows() throws Exception {
        JobSupport.signIn();
        Intent open;
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            MainScreen.started(main);
            main.findViewById(R.id.ll_footprint).performClick();
            open = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(MyFootprintActivity.class.getName(), open.getComponent().getClassName());
        MyFootprintActivity a = Robolectric.buildActivity(MyFootprintActivity.class, open).setup().get();
        RecyclerView rows = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFootprintFragment) rows = f.getView().findViewById(R.id.rc_list);
        }
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
