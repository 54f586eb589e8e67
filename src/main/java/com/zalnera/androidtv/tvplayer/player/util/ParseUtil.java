/*
 * Converts strings to primitives and to Date without throwing: a failed parse, including null
 * input, gives a default instead. Each one-argument overload passes 0, 0.0 or false to its
 * two-argument form, which returns the caller's default when the parse throws.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：用于数据格式转换。
 */
public class ParseUtil {

    /**
     * 字符转成整形！format Exception --> 用0（零）代替。
     */
    public static int parseInt(final String s) {
        return parseInt(s, 0);
    }

    /**
     * 字符转成整形！format Exception --> 用defaultInt代替。
     */
    public static int parseInt(final String s, final int defaultInt) {
        // Example: "42" gives 42, while "4.2", "", null or "3000000000" (outside the int range)
        // give defaultInt.
        int i = defaultInt;
        try {
            i = Integer.parseInt(s);
        }
        catch (Exception e) {
        }
        return i;
    }

    /**
     * 字符转成长整型！format Exception --> 用0（零）代替。
     */
    public static long parseLong(final String s) {
        return parseLong(s, 0);
    }

    /**
     * 字符转成长整型！format Exception --> 用defaultLong代替。
     */
    public static long parseLong(final String s, final long defaultLong) {
        // The long range accepts larger values, so "3000000000" parses here, while "1.0" still
        // falls back to defaultLong.
        long l = defaultLong;
        try {
            l = Long.parseLong(s);
        }
        catch (Exception e) {
        }
        return l;
    }

    /**
     * 字符转成单精度实型！format Exception --> 用0.0代替。
     */
    public static float parseFloat(final String s) {
        return parseFloat(s, 0.0f);
    }

    /**
     * 字符转成单精度实型！format Exception --> 用defaultFloat代替。
     */
    public static float parseFloat(final String s, final float defaultFloat) {
        // Float.parseFloat ignores surrounding whitespace, so " 1.5 " gives 1.5. A null input
        // throws NullPointerException, which is caught and gives defaultFloat.
        float f = defaultFloat;
        try {
            f = Float.parseFloat(s);
        }
        catch (Exception e) {
        }
        return f;
    }

    /**
     * 字符转成双精度实型！format Exception --> 用0.0代替。
     */
    public static double parseDouble(final String s) {
        return parseDouble(s, 0.0d);
    }

    /**
     * 字符转成双精度实型！format Exception --> 用defaultDouble代替。
     */
    public static double parseDouble(final String s, final double defaultDouble) {
        // Follows the same rules as parseFloat, but with double precision, so "1e308" parses where
        // float would give infinity.
        double d = defaultDouble;
        try {
            d = Double.parseDouble(s);
        }
        catch (Exception e) {
        }
        return d;
    }

    /**
     * 字符转成布尔！format Exception --> 用false代替。
     */
    public static boolean parseBoolean(final String s) {
        return parseBoolean(s, false);
    }

    /**
     * 字符转成布尔！format Exception --> 用defaultBoolean代替。
     */
    public static boolean parseBoolean(final String s, final boolean defaultBoolean) {
        boolean b = defaultBoolean;
        try {
            // Boolean.parseBoolean does not throw. It returns true only for "true" in any letter
            // case and false for anything else, including null, so the result does not depend on
            // defaultBoolean.
            b = Boolean.parseBoolean(s);
        }
        catch (Exception e) {
        }
        return b;
    }

    /**
     * Parse the supplied <code>time</code> according to the date formatted as <code>dateFormat</code>.
     */
    public static Date parseDate(String time, String dateFormat) {
        Date date = null;
        DateFormat formatter;
        try {
            // The SimpleDateFormat constructor throws on a null or invalid pattern, in which case
            // null is returned before any parsing.
            formatter = new SimpleDateFormat(dateFormat);
        }
        catch (final Exception e) {
            return date;
        }
        try {
            // DateFormat.parse(String) reads from the start and ignores trailing text. If it
            // cannot read anything, it throws ParseException; the message is then printed and null
            // is returned.
            date = formatter.parse(time);
        }
        catch (Exception e) {
            System.out.println("This method should work for all date/time strings you find in our data.");
            date = null;
        }
        return date;
    }
}
