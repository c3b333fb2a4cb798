/*
 * Date helpers built on a shared seconds-based Clock: sClock supplies "now" in whole seconds to
 * getUnixTime, getCurrentUnixTimeInMilliseconds, isToday and getTodayDate. The human-readable
 * formatters convert seconds to Date and go through format, which applies the country date pattern
 * resource and, when a resource flag is set, a Buddhist-era year offset.
 */
package com.dormefen.android.apps.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.eldelor.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BaseDateUtil {
    /**
     * Inclusive bounds checked by isAValidTOPYear; both 1850 and 2050 are accepted.
     */
    public static final int MIN_TOP_YEAR = 1850;
    public static final int MAX_TOP_YEAR = 2050;
    /**
     * Added to the year when buddhist_calendar_enable is true, for example 2024 becomes 2567.
     */
    private static final int BUDDHIST_CALENDAR_YEAR_OFFSET = 543;
    private static final String TAG = BaseDateUtil.class.getSimpleName();

    /**
     * Returns the current time in seconds, not milliseconds.
     */
    public interface Clock {
        long getCurrentTimestamp();
    }

    private static Clock sClock;

    /**
     * Shared "dd MMM" formatter in the default locale, used only by formatListingAvailability.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat sdfListingAvailability = new SimpleDateFormat("dd MMM");

    static {
        // The default clock truncates the system time to whole seconds.
        sClock = () -> millisecondsToSeconds(System.currentTimeMillis());
    }

    /**
     * Convert a timestamp in milliseconds to seconds
     *
     * @param timestamp timestamp in milliseconds.
     * @return timestamp in seconds.
     */
    public static long millisecondsToSeconds(long timestamp) {
        // Integer division truncates, for example 1999 ms gives 1.
        return timestamp / 1000;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss". On a parse failure or null input, the error is logged and the
     * input string is returned unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    public static String toHumanReadableDate(String date, Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        String newDate = date;
        try {
            d = sdf.parse(date);
            newDate = BaseDateUtil.format(d, context);
        } catch (ParseException | NullPointerException e) {
            Log.e(TAG, e.toString());
        }
        return newDate;
    }

    /**
     * True for any time strictly before now, plus any later time on the same calendar day.
     */
    public static boolean isTodayOrEarlier(long unixTime) {
        return BaseDateUtil.getUnixTime() > unixTime || isToday(unixTime);
    }

    public static boolean isToday(long unixTime) {
        // Zero is treated as unset and never counts as today.
        if (unixTime == 0) {
            return false;
        } else {
            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(BaseDateUtil.secondsToMilliseconds(unixTime));
            int yearC1 = c1.get(Calendar.YEAR);
            int monthC1 = c1.get(Calendar.MONTH);
            int dayC1 = c1.get(Calendar.DAY_OF_MONTH);

            // Reuses the same Calendar for "now"; the comparison is by year, month and day in the
            // default time zone.
            c1.setTimeInMillis(BaseDateUtil.secondsToMilliseconds(BaseDateUtil.getUnixTime()));
            int yearT1 = c1.get(Calendar.YEAR);
            int monthT1 = c1.get(Calendar.MONTH);
            int dayT1 = c1.get(Calendar.DAY_OF_MONTH);

            return yearC1 == yearT1 && monthC1 == monthT1 && dayC1 == dayT1;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String toHumanReadableDate(long unixTime, Context context) {
        long timestamp = BaseDateUtil.secondsToMilliseconds(unixTime);
        Date date = new Date(timestamp);
        return BaseDateUtil.format(date, context);
    }

    /**
     * A null date returns null; the year offset is applied to a copy through Calendar, so the
     * caller's Date is not modified.
     */
    private static String format(Date date, Context context) {
        String newDate = null;
        DateFormat df;
        if (date != null) {
            try {
                if (context.getResources().getBoolean(R.bool.buddhist_calendar_enable)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.YEAR, BUDDHIST_CALENDAR_YEAR_OFFSET);
                    date = calendar.getTime();
                }
                df = new SimpleDateFormat(context.getString(R.string.DateFormatByCountry));
                newDate = df.format(date);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return newDate;
    }

    /**
     * Non-numeric or null input throws NumberFormatException and returns false.
     */
    public static boolean isAValidTOPYear(String year) {
        try {
            int number = Integer.valueOf(year);
            if (number < MIN_TOP_YEAR || number > MAX_TOP_YEAR) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    /**
     * Return the current timestamp in milliseconds, using the current clock.
     *
     * @return current timestamp
     */
    public static long getCurrentUnixTimeInMilliseconds() {
        // Because the clock has second resolution, the result always has zero milliseconds.
        return BaseDateUtil.secondsToMilliseconds(sClock.getCurrentTimestamp());
    }

    public static long getUnixTime() {
        return sClock.getCurrentTimestamp();
    }

    /**
     * Takes seconds; null input or a formatting error yields null.
     */
    public static String formatListingAvailability(Long unixTime) {
        String formattedDate = null;
        if (unixTime != null) {
            try {
                formattedDate = sdfListingAvailability.format(
                        BaseDateUtil.secondsToMilliseconds(unixTime));
            } catch (IllegalArgumentException e) {
            }
        }
        return formattedDate;
    }

    public static String getTodayDate() {
        Date date = new Date(BaseDateUtil.getCurrentUnixTimeInMilliseconds());
        // Formats with the device's default time zone, so the date can differ from UTC near
        // midnight.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        return inputFormat.format(date);
    }

    public static long secondsToMilliseconds(long timestamp) {
        return timestamp * 1000;
    }
}
