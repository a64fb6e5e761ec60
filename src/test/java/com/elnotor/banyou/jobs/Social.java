package com.elnotor.banyou.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.utils.RepeatClickUtil;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/** For the social jobs' tests: rows and texts as the user sees them. */
final class Social {
    private Social() {
    }

    /** Clicks count again: ButterKnife's and RepeatClickUtil's guards against double taps are static and outlive a test. */
    static void freshClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(RepeatClickUtil.class, "lastClick", 0L);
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
