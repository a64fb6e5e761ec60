package com.elnotor.banyou.utils;

import android.util.Log;

/** The app's log, under the tag "TLog" unless one is given. */
public class TLog {
    private static final String TAG = "TLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
