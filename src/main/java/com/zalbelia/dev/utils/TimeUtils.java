package com.zalbelia.dev.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers over the formats the data carries: CMS dates "yyyy-MM-dd" or UTC timestamps
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", mall hours "HH:mm:ss.SSS" and show times
 * "yyyy-MM-dd'T'HH:mm:ss.SSSZ" (numeric zone, e.g. -0500). A value that does not parse never
 * throws: it gives "" or false.
 */
public class TimeUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String UTC_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String ZONED_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Rewrites value from inPattern to outPattern in the app's language, e.g. "09:00:00.000" from
     * "HH:mm:ss.SSS" to "h:mm aa" gives "9:00 AM", and a show time to "EEEE" gives its day name.
     */
    public static String getDayNameFromStringDate(String value, String outPattern, String inPattern) {
        Date date = parse(value, inPattern, null);
        // Output uses the default locale and device zone, so names follow the app's language.
        return date == null ? "" : new SimpleDateFormat(outPattern, Locale.getDefault()).format(date);
    }

    /**
     * Whether a "yyyy-MM-dd'T'HH:mm:ss.SSSZ" time falls on today's date on this device.
     */
    public static boolean checkIfCurrentDay(String date) {
        // The numeric zone fixes the instant, but the day is then taken in the device's zone:
        // 23:30 -0500 may fall on the next day here.
        Date parsed = parse(date, ZONED_TIMESTAMP, null);
        if (parsed == null) {
            return false;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(parsed);
        Calendar today = Calendar.getInstance();
        // Year and day of year are both compared; day of year alone would match the same date in
        // another year.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether now lies between start and end, both included. A plain date stands for its whole
     * day, so a window ending today still holds until midnight. False when either does not
     * parse.
     */
    public static boolean checkIsCurrentDateBetweenTwoDates(String startDate, String endDate) {
        Date start = parseBound(startDate, false);
        // The end becomes an exclusive bound, so one comparison serves both timestamps and plain
        // days.
        Date endExclusive = parseBound(endDate, true);
        if (start == null || endExclusive == null) {
            return false;
        }
        Date now = new Date();
        // start <= now < endExclusive.
        return !now.before(start) && now.before(endExclusive);
    }

    /**
     * The first moment of the bound, or for an end the first moment after it.
     */
    private static Date parseBound(String value, boolean isEnd) {
        // A full UTC timestamp is tried first; only a value that does not wholly match it is read
        // as a plain day.
        Date timestamp = parse(value, UTC_TIMESTAMP, TimeZone.getTimeZone("UTC"));
        if (timestamp != null) {
            // Adding 1 ms makes an inclusive end exclusive: an end at 10:00:00.000 still holds
            // during that millisecond.
            return isEnd ? new Date(timestamp.getTime() + 1) : timestamp;
        }
        // A plain day parses to midnight in the device's zone.
        Date day = parse(value, DAY, null);
        if (day == null || !isEnd) {
            return day;
        }
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(day);
        // Calendar.add lands on the next local midnight across month and year ends, and on days
        // whose length differs from 24 hours.
        nextDay.add(Calendar.DATE, 1);
        return nextDay.getTime();
    }

    /**
     * The whole value must match the pattern; null otherwise. A null zone means the device's.
     */
    private static Date parse(String value, String pattern, TimeZone zone) {
        if (value == null) {
            return null;
        }
        // Locale.US so digits and field names parse the same whatever the app's language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Non-lenient: a month 13 or a day 32 gives null instead of rolling over into the next
        // month.
        format.setLenient(false);
        if (zone != null) {
            format.setTimeZone(zone);
        }
        ParsePosition position = new ParsePosition(0);
        // This overload returns null on failure instead of throwing.
        Date date = format.parse(value, position);
        // The index must reach the end, so trailing text is rejected: a full timestamp never
        // passes as a plain day.
        return position.getIndex() == value.length() ? date : null;
    }
}
