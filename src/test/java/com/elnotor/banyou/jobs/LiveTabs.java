package com.elnotor.banyou.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;

/** For the Live-tab jobs: finds the cards on its pages. */
final class LiveTabs {
    private LiveTabs() {
    }

    /** Prints the lists of a screen that did not show what a test waited for. */
    static void dump(View v, String indent) {
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            System.out.println(indent + "list " + (v.getId() == View.NO_ID ? "?" : v.getResources().getResourceEntryName(v.getId())) + " items="
                    + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " h=" + v.getHeight() + " shown=" + v.isShown());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }

    static boolean shows(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() == 0 && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            // Placeholder layouts can leave a list no height; give it a phone screen's room.
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 720, 2000);
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static View card(View page, String title) throws InterruptedException {
        return row(page.findViewById(R.id.recyclerView), title);
    }

    /** The row of the list that shows text, waiting for it; null (with the lists printed) when none does. */
    static View row(RecyclerView list, String text) throws InterruptedException {
        View[] row = new View[1];
        JobSupport.await(() -> {
            if (!shows(list, text)) return false;
            for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        if (row[0] == null) dump(list.getRootView(), "");
        return row[0];
    }
}
