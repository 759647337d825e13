/*
 * Compares a millisecond timestamp with the current time by year and day of year in the default
 * time zone, so 23:59 and 00:01 count as different days.
 */
package com.quavidex.baselibrary.utils;

import java.util.Calendar;

public final class DateUtils {
    private DateUtils() {
    }

    /** Whether the time falls on today's local date. */
    public static boolean isSameDay(long time) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
