package com.syvetor.basis.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Calendar days as "yyyy-MM-dd" strings: formatting and the distance between two of them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatDate(Date date) {
        return DateFormatter.format(date, DateStyle.YYYY_MM_DD);
    }

    /** Days from {@code earlier} to {@code later}; -1 when either cannot be read. */
    public static int daysBetween(String later, String earlier) {
        if (later == null || earlier == null) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getPattern(), Locale.getDefault());
        try {
            Date end = format.parse(later);
            Date start = format.parse(earlier);
            return (int) Math.round((end.getTime() - start.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            return -1;
        }
    }
}
