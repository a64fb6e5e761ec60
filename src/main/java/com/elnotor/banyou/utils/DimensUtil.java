package com.elnotor.banyou.utils;

import android.content.Context;

public class DimensUtil {
    private static final DimensUtil instance = new DimensUtil();

    public static DimensUtil getInsatance() {
        return instance;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in px. */
    public int getwidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
