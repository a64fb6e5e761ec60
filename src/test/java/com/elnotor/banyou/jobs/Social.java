package com.elnotor.banyou.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** For the social jobs' tests: rows and texts as the user sees them. */
final class Social {
    private Social() {
    }

    /** The shown row of the list that holds a text containing text, or null. */
    static View row(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Job080DynamicFeedTest.shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The shown text view under v whose text contains text, or null. */
    static TextView text(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
