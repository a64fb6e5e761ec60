package com.elnotor.banyou.utils;

public class FastClickUtil {
    private static final long INTERVAL = 1000;
    private static long lastClickTime;

    /** True for a click that follows the last one within a second (to be ignored). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < INTERVAL;
        if (!fast) lastClickTime = now;
        return fast;
    }
}
