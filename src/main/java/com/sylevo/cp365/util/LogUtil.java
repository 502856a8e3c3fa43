/*
 * Builds log tags from simple class names, shortened by truncateTag. logDebug writes a line only
 * when Log.isLoggable allows DEBUG for the tag.
 */
package com.sylevo.cp365.util;

import android.util.Log;

public class LogUtil {

    private static final int TAG_PREFIX_LENGTH = "".length();

    public static String getTag(Class clazz) {
        String tag = clazz.getSimpleName();
        return truncateTag(tag);
    }

    public static String truncateTag(String tag) {
        // Tags over the limit are cut to one character below it; Log.isLoggable rejects tags
        // longer than 23 characters on older Android releases.
        return tag.length() > 23 - TAG_PREFIX_LENGTH ? "" + tag
                .substring(0, 23 - TAG_PREFIX_LENGTH - 1) : "" + tag;
    }

    public static void logDebug(String tag, String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
    }
}
