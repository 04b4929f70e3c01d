/*
 * Checks DateUtils' formatting of epoch-second strings, its relative-time labels and its
 * day-difference buckets. Expected strings are built with SimpleDateFormat in the default time
 * zone, so the results hold in whatever zone the test runs.
 */
package com.lw.xiaocheng.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    @Test
    public void formatsEpochSecondsAndEmptyInput() {
        // The expected value formats 1500000000000 ms from an input of 1500000000, so
        // formatTimestamp must read its input as seconds. An empty string gives null.
        assertEquals(format(1500000000000L, "yyyy-MM-dd HH:mm"),
                DateUtils.formatTimestamp("1500000000", "yyyy-MM-dd HH:mm"));
        assertNull(DateUtils.formatTimestamp("", "yyyy-MM-dd"));
    }

    @Test
    public void relativeTimeByAge() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        long now = System.currentTimeMillis();
        assertEquals("1分钟前", DateUtils.formatRelativeTime(format(now - 30000L, pattern)));
        // At ten days old the expected output is the plain MM-dd HH:mm date rather than a relative
        // label.
        long tenDaysAgo = now - 10L * 86400000L;
        assertEquals(format(tenDaysAgo, "MM-dd HH:mm"),
                DateUtils.formatRelativeTime(format(tenDaysAgo, pattern)));
        assertEquals("Unknown", DateUtils.formatRelativeTime("not a date"));
    }

    @Test
    public void dayDiffBuckets() {
        // The arguments are in seconds. A later first argument gives 0, 1800 s and 5 h give 1, 24
        // h and 30 h give 2, and 72 h gives 3.
        assertEquals(0, DateUtils.getDayDiff(100L, 50L));
        assertEquals(1, DateUtils.getDayDiff(0L, 1800L));
        assertEquals(1, DateUtils.getDayDiff(0L, 3600L * 5));
        assertEquals(2, DateUtils.getDayDiff(0L, 3600L * 24));
        assertEquals(2, DateUtils.getDayDiff(0L, 3600L * 30));
        assertEquals(3, DateUtils.getDayDiff(0L, 3600L * 72));
    }
}
