/*
 * log and logIf both end in the empty two-argument log, so they emit nothing. Only info writes,
 * through android.util.Log with tag info and prefix --->, and only while enabled is true.
 */
package com.pridavio.expert.recommend.app.util;

import android.util.Log;

public class Logger {

    private static boolean enabled = false;
    private static String TAG = "alex.sample";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
    }

    public static void logIf(boolean condition, String msg) {
        if (condition) {
            log(msg);
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i("info", "--->" + msg);
        }
    }

}
