package com.star.baselibrary.util;

import android.util.Log;

/**
 * Log lines under the tag "LogUtils" unless one is given; several contents are joined by spaces.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag, join(contents));
    }

    public static void wTag(String tag, Object... contents) {
        Log.w(tag, join(contents));
    }

    static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object c : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(c);
        }
        return sb.toString();
    }
}
