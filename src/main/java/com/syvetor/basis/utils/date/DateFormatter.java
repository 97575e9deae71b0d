package com.syvetor.basis.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates in one of the {@link DateStyle}s.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getPattern(), Locale.getDefault()).format(date);
    }
}
