package com.star.baselibrary.util;

import android.content.res.Resources;

public final class BarUtils {
    private BarUtils() {
    }

    /** The system's status bar height in px, 0 where it has none. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
