/*
 * Plain JUnit tests of DateUtil and JsonUtility, with no Android runtime: round trips between
 * strings, dates and milliseconds, strict time comparisons, GMT-to-local conversion and the null
 * results for missing or wrong-typed JSON values. Failure results are pinned for each method,
 * since they differ from method to method.
 */
package com.jalbevik.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalbevik.base.util.DateUtil;
import com.jalbevik.base.util.JsonUtility;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DateAndJsonTest {

    @Test
    public void dateConversionsAndParseFailures() {
        // One instant, 2026-12-13 10:20, is parsed once and then rendered, timed and reparsed, so
        // every conversion must agree with it.
        Date date = DateUtil.convertStringToDate("2026-12-13 10:20", "yyyy-MM-dd HH:mm");
        assertEquals("13/12/2026 10:20", DateUtil.convertDateToString(date, "dd/MM/yyyy HH:mm"));
        assertEquals("10:20", DateUtil.convertTime(date.getTime(), "HH:mm"));
        assertEquals(date.getTime(), DateUtil.getLongTime("2026-12-13 10:20", "yyyy-MM-dd HH:mm"));
        assertEquals("13/12/2026", DateUtil.convertDateStringToAnotherFormat("2026-12-13", "yyyy-MM-dd", "dd/MM/yyyy"));
        // Compared against Calendar's current year, so the check holds in any year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), DateUtil.getCurrentDate("yyyy"));
        // Unparsable input: convertStringToDate gives null, convertDateStringToAnotherFormat
        // returns the input unchanged and getLongTime gives 0.
        assertNull(DateUtil.convertStringToDate("soon", "yyyy-MM-dd"));
        assertNull(DateUtil.convertDateToString(null, "yyyy"));
        assertEquals("soon", DateUtil.convertDateStringToAnotherFormat("soon", "yyyy-MM-dd", "dd/MM/yyyy"));
        assertEquals(0, DateUtil.getLongTime("soon", "yyyy-MM-dd"));
    }

    @Test
    public void timeComparisonsAreStrict() {
        assertTrue(DateUtil.afterCurrentTime("2999-01-01", "yyyy-MM-dd"));
        assertFalse(DateUtil.afterCurrentTime("2000-01-01", "yyyy-MM-dd"));
        assertFalse(DateUtil.afterCurrentTime("soon", "yyyy-MM-dd"));
        assertTrue(DateUtil.compareTime("2026-01-01", "2026-01-02", "yyyy-MM-dd"));
        // Equal times give false, so compareTime is true only when the first time is strictly
        // earlier.
        assertFalse(DateUtil.compareTime("2026-01-02", "2026-01-02", "yyyy-MM-dd"));
        assertFalse(DateUtil.compareTime("2026-01-03", "2026-01-02", "yyyy-MM-dd"));
        assertFalse(DateUtil.compareTime("soon", "2026-01-02", "yyyy-MM-dd"));
    }

    @Test
    public void localTimeReadsGmt() {
        TimeZone zone = TimeZone.getDefault();
        // In GMT+02:00 a GMT time of 08:00 reads 10:00 local; the finally restores the zone so
        // later tests see the real default.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            assertEquals("2026-12-13 10:00:00", DateUtil.getLocalTime("2026-12-13 08:00:00"));
            assertEquals("", DateUtil.getLocalTime("soon"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void jsonReadsGiveNullForMissingOrUnconvertible() {
        // status and message read as their own types; word cannot become an int and object cannot
        // become a string, so both give null, as a missing key or a null object does.
        JsonElement json = new JsonParser().parse("{\"status\":1,\"message\":\"ok\",\"word\":\"abc\",\"object\":{}}");
        assertEquals(Integer.valueOf(1), JsonUtility.getIntValueFromJsonElement(json, "status"));
        assertEquals("ok", JsonUtility.getStringValueFromJsonElement(json, "message"));
        assertNull(JsonUtility.getIntValueFromJsonElement(json, "missing"));
        assertNull(JsonUtility.getStringValueFromJsonElement(json, "missing"));
        assertNull(JsonUtility.getIntValueFromJsonElement(json, "word"));
        assertNull(JsonUtility.getStringValueFromJsonElement(json, "object"));
        assertNull(JsonUtility.getStringValueFromJsonObject(null, "message"));
        assertNull(JsonUtility.getIntValueFromJsonObject(null, "status"));
    }
}
