/*
 * Formats epoch milliseconds as text with one of the pattern constants or any other
 * SimpleDateFormat pattern.
 */
package cn.tellevel.fastandrutils.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond times with the app's date patterns.
 */
public class FTimeUtils {

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";
    public static final String DEL_FORMAT_DATE = "yyyy.MM.dd HH:mm";
    public static final String DEL_FORMAT_DATE_DEFAULT = "yyyy.MM.dd HH:mm:ss";
    public static final String MD_FORMAT_DATE = "MM-dd";

    public static String getTime(long timeInMillis, String pattern) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. It uses
        // the default time zone, so 0 with DATE_FORMAT_DATE gives "1970-01-01" only when that zone
        // is UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }
}
