package com.star.baselibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private TimeUtils() {
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    /** The time in ms that the text shows in the pattern, -1 when it does not match. */
    public static long string2Millis(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * The countdown pattern for a duration: with days only from one day on; with Chinese units
     * (时分秒) when chinese is true, else with colons.
     */
    public static String judgmentTime(long millis, boolean chinese) {
        boolean days = millis >= DAY;
        if (chinese) {
            return days ? "dd天HH时mm分ss秒" : "HH时mm分ss秒";
        }
        return days ? "dd天 HH:mm:ss" : "HH:mm:ss";
    }
}
