/*
 * Reformats a date string by parsing it with one SimpleDateFormat pattern and printing it with
 * another, using English month and day names.
 */
package com.lanbefen.userContent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text conversion between patterns.
 */
public class DateUtils {
    public static String convertFormat(String value, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.ENGLISH)
                    .format(new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(value));
        } catch (ParseException e) {
            // Text that does not match fromPattern comes back unchanged, so callers get the input
            // rather than an error.
            return value;
        }
    }
}
