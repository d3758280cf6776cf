/*
 * Static helpers that parse, format and compare date strings with SimpleDateFormat patterns. Parse
 * failures are caught and turned into a fallback for each method: null, the input string, false, 0
 * or an empty string.
 */
package com.jalbevik.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Any exception during parsing, including one from a null input, is swallowed and yields null.
     * An invalid pattern still throws, because the constructor is outside the try.
     */
    public static Date convertStringToDate(String date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date result = null;
        try {
            result = simpleDateFormat.parse(date);
        } catch (Exception e) {
        }
        return result;
    }

    public static String convertDateToString(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        String result = null;
        try {
            result = simpleDateFormat.format(date);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the input unchanged when it does not match patternInput. For example, "14:30"
     * converted from "HH:mm" to "hh:mm a" becomes "02:30 PM", with the AM/PM text depending on the
     * default locale.
     */
    public static String convertDateStringToAnotherFormat(String dateString, String patternInput, String patternOutput) {
        SimpleDateFormat sdf = new SimpleDateFormat(patternInput, Locale.getDefault());
        Date date = null;
        String result = dateString;
        try {
            date = sdf.parse(dateString);
            result = new SimpleDateFormat(patternOutput, Locale.getDefault()).format(date);
        } catch (ParseException e) {
        }
        return result;
    }

    public static String getCurrentDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        return convertDateToString(calendar.getTime(), pattern);
    }

    /**
     * The time is in epoch milliseconds and is formatted in the default time zone and locale.
     */
    public static String convertTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * True only when the parsed instant is strictly later than now. A pattern without date fields,
     * such as "HH:mm", parses to the epoch's first day, so it returns false.
     */
    public static boolean afterCurrentTime(String time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        long futureTime = 0;
        try {
            futureTime = new SimpleDateFormat(pattern).parse(time).getTime();
            if (currentTime < futureTime) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when time is strictly earlier than compareTime; equal times or a parse failure
     * give false.
     */
    public static boolean compareTime(String time, String compareTime, String pattern) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            long timeMillis = formatter.parse(time).getTime();
            long compareTimeMillis = formatter.parse(compareTime).getTime();
            if (timeMillis < compareTimeMillis) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A return of 0 cannot be told apart from a string that parses to the epoch itself.
     */
    public static long getLongTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the input as GMT and rewrites it in the device zone, so 10:00:00 GMT becomes 17:00:00
     * in a GMT+7 zone. Unparseable input returns an empty string.
     */
    public static String getLocalTime(String input) {
        String localTime = "";
        SimpleDateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatInput.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = formatInput.parse(input);
            SimpleDateFormat timeZoneFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeZoneFormat.setTimeZone(TimeZone.getDefault());
            localTime = timeZoneFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return localTime;
    }
}
