package com.elnotor.banyou.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;

import java.util.function.BooleanSupplier;

/** For the ranking jobs: the pages of a ranking screen and the rows under their podium header. */
final class RankPages {
    private RankPages() {
    }

    /** The last screen started since the previous call (null: none). */
    static Intent started(Activity activity) {
        Intent next, last = null;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) last = next;
        return last;
    }

    /** The view of page i of a TabPagerActivity (RankActivity, BeanRankActivity). */
    static View page(FragmentActivity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.vp_tab_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Waits until the TextView id in view shows text; returns whether it did. */
    static boolean shows(View view, int id, String text) throws InterruptedException {
        BooleanSupplier shown = () -> view.findViewById(id) instanceof TextView && text.contentEquals(((TextView) view.findViewById(id)).getText());
        JobSupport.await(shown);
        if (!shown.getAsBoolean()) LiveTabs.dump(view.getRootView(), "");
        return shown.getAsBoolean();
    }

    /**
     * The list row that shows text. The podium header fills the first screen, so the list is laid
     * out as a phone screen and scrolled to its end first.
     */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        JobSupport.await(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() < 2) return false;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            for (int i = 0; i < list.getChildCount(); i++) if (LiveTabs.shows(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        if (row[0] == null) LiveTabs.dump(list.getRootView(), "");
        return row[0];
    }
}
