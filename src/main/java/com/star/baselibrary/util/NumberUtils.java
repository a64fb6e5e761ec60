package com.star.baselibrary.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** Counts from 10,000 in 万 and from 100,000,000 in 亿, cut (not rounded) to one decimal: 12345 gives "1.2万". */
    public static String handlerNum(long num) {
        if (num < 10000) return String.valueOf(num);
        if (num < 100000000) return scale(num, 10000) + "万";
        return scale(num, 100000000) + "亿";
    }

    private static String scale(long num, long unit) {
        return BigDecimal.valueOf(num).divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }
}
