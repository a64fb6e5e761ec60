package com.elnotor.banyou.utils;

import com.elnotor.banyou.R;

public class LiveUtils {
    private static final int[] LEVEL_TIERS = {R.drawable.level_tier_1, R.drawable.level_tier_2,
            R.drawable.level_tier_3, R.drawable.level_tier_4, R.drawable.level_tier_5};

    /** The badge of a user level: one colour per 20 levels (1-20, 21-40, ... 81 and up). */
    public static int getLevelRes(String level) {
        return LEVEL_TIERS[Math.min(LEVEL_TIERS.length - 1, Math.max(0, (toInt(level) - 1) / 20))];
    }

    /** The badge of an anchor level: one colour per 10 levels. */
    public static int getLiveLevelRes(String level) {
        return LEVEL_TIERS[Math.min(LEVEL_TIERS.length - 1, Math.max(0, (toInt(level) - 1) / 10))];
    }

    /** "1" is male, anything else female. */
    public static int getSexRes(Object gender) {
        return "1".equals(String.valueOf(gender)) ? R.mipmap.icon_gender_male_online : R.mipmap.icon_gender_female_online;
    }

    /** A count for the danmaku label: as is below 10000, else in units of 万 with one decimal ("1.2万"). */
    public static String getBarrageNumber(String number) {
        int n = toInt(number);
        if (n < 10000) return String.valueOf(n);
        return String.format(java.util.Locale.US, "%.1f万", n / 10000f);
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
