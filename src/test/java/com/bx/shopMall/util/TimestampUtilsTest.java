package com.bx.shopMall.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimestampUtilsTest {
    @Test
    public void splitsMillisIntoPaddedDaysHoursMinutesSeconds() {
        long t = ((2L * 24 + 3) * 3600 + 4 * 60 + 5) * 1000;
        assertEquals("02 03:04:05", TimestampUtils.INSTANCE.timestampToFixedFormat(t, "dd HH:mm:ss"));
        // without a day token, the hours stay within the day
        assertEquals("03:04", TimestampUtils.INSTANCE.timestampToFixedFormat(t, "HH:mm"));
        assertEquals("123d", TimestampUtils.INSTANCE.timestampToFixedFormat(123L * 24 * 3600 * 1000, "ddd"));
    }
}
