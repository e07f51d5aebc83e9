/*
 * Exercises TimeUtils with strings built from the current clock, so each check holds on whatever
 * day the tests run. The format helper renders a millisecond instant in a given pattern and zone.
 * mallHoursAndShowTimes checks reformatting of a time of day and the same-day test.
 * backgroundDateWindow checks a from/to window given first as plain local dates, then as UTC
 * instants. Malformed input must give an empty string or false, since an exception would fail the
 * test.
 */
package com.zalbelia.dev.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** TimeUtils on the date forms the back-end data carries, and on a value that is not one. */
public class TimeUtilsTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private static String format(String pattern, long millis, TimeZone zone) {
        // Locale.US keeps the digits and signs of the formatted text ASCII whatever the machine's
        // default locale is.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }

    @Test
    public void mallHoursAndShowTimes() {
        // The default locale is forced to US, since the expected "PM" marker assumes English, and
        // it is restored in finally so later tests see the original locale.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("9:00 PM", TimeUtils.getDayNameFromStringDate("21:00:00.000", "h:mm aa", "HH:mm:ss.SSS"));
            assertEquals("", TimeUtils.getDayNameFromStringDate("9pm", "h:mm aa", "HH:mm:ss.SSS"));
        } finally {
            Locale.setDefault(before);
        }
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        long now = System.currentTimeMillis();
        // The same instant formatted with the local offset (the Z pattern letter) must count as
        // today, and the instant one day later must not.
        assertTrue(TimeUtils.checkIfCurrentDay(format(pattern, now, TimeZone.getDefault())));
        assertFalse(TimeUtils.checkIfCurrentDay(format(pattern, now + DAY, TimeZone.getDefault())));
        assertFalse(TimeUtils.checkIfCurrentDay("2024-13-45"));
    }

    @Test
    public void backgroundDateWindow() {
        long now = System.currentTimeMillis();
        TimeZone local = TimeZone.getDefault();
        String today = format("yyyy-MM-dd", now, local);
        // A window of plain dates holds through its last day.
        assertTrue(TimeUtils.checkIsCurrentDateBetweenTwoDates(today, today));
        assertFalse(TimeUtils.checkIsCurrentDateBetweenTwoDates(
                format("yyyy-MM-dd", now - 2 * DAY, local), format("yyyy-MM-dd", now - DAY, local)));
        String utc = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        TimeZone zulu = TimeZone.getTimeZone("UTC");
        // A two-minute window around now, written in UTC with a literal Z, counts as current, but
        // a window starting a minute ahead does not.
        assertTrue(TimeUtils.checkIsCurrentDateBetweenTwoDates(format(utc, now - 60000, zulu), format(utc, now + 60000, zulu)));
        assertFalse(TimeUtils.checkIsCurrentDateBetweenTwoDates(format(utc, now + 60000, zulu), format(utc, now + DAY, zulu)));
        assertFalse(TimeUtils.checkIsCurrentDateBetweenTwoDates(today, "soon"));
    }
}
