/*
 * Lenient parsing helpers that swallow parse errors and return a fallback (false, a caller
 * default, or 0) instead, plus a wall-clock reader in epoch milliseconds.
 */
package com.ixraren.common.data.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public final class CommonUtils {
    public static boolean tryParseInt(String orig) {
        boolean result = false;
        try {
            // The pattern allows only ASCII digits and also matches the empty string, so "" gives
            // true and "-5" gives false; a null input throws inside the try and yields false.
            Pattern pattern = Pattern.compile("[0-9]*");
            result = pattern.matcher(orig).matches();
        } catch (Exception e) {
        }

        return result;
    }

    public static int parseInt(String orig) {
        return parseInt(orig, 0);
    }

    public static int parseInt(String orig, int defValue) {
        int result = defValue;
        try {
            // Any failure, including null, text like "12a" or a value beyond int range such as
            // "9999999999", returns defValue.
            result = Integer.parseInt(orig);
        } catch (Exception e) {
        }
        return result;
    }

    public static float parseFloat(String value) {
        float result = 0f;
        try {
            result = Float.parseFloat(value);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Default pattern for tryParseLong, using the 24-hour HH field.
     */
    public final static String cStandarPatten = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses a date string with the given pattern into epoch milliseconds.
     * Returns 0 when the string is null or cannot be parsed.
     */
    public static long tryParseLong(String stringFormat, String patternString) {
        long result = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(patternString);
            if (stringFormat != null) {
                Date date = format.parse(stringFormat);
                result = date.getTime();
            }
        } catch (ParseException e) {
        }
        return result;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
