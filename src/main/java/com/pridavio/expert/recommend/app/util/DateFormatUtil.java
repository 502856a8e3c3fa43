/*
 * Re-formats a timestamp string in the yyyy-MM-dd HH:mm:ss layout into the given pattern. It
 * returns an empty string on any failure, including null or malformed input.
 */
package com.pridavio.expert.recommend.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
    public static String formatDate(String date, String format) {
        String result = "";

        // New formatters are built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date defDate = parser.parse(date);
            SimpleDateFormat simpleFormatter = new SimpleDateFormat(format);
            result = simpleFormatter.format(defDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
