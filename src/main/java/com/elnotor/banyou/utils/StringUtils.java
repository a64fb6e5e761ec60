package com.elnotor.banyou.utils;

public class StringUtils {
    private static final StringUtils instance = new StringUtils();

    public static StringUtils getInsatance() {
        return instance;
    }

    /** Seconds as "mm:ss" ("01:05"); hours are added in front when there are any ("1:01:05"). */
    public static String getTime(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(java.util.Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(java.util.Locale.US, "%02d:%02d", m, s);
    }

    /** True for null or "". */
    public boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public int toInt(Object value) {
        return toInt(value, 0);
    }

    /** The whole number in value, or defValue when there is none. */
    public int toInt(Object value, int defValue) {
        try {
            return value == null ? defValue : (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long toLong(Object value) {
        try {
            return value == null ? 0 : (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Hides the middle four digits of an 11-digit phone number: "138****5678". */
    public String phoneFormation(String phone) {
        if (phone == null || phone.length() != 11) return phone == null ? "" : phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
