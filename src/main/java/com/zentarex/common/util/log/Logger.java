/*
 * Static helpers that send tagged messages to android.util.Log at debug, info, verbose and error
 * level. d and log forward to debug, and e forwards to error.
 */
package com.zentarex.common.util.log;

import android.util.Log;

/**
 * Tagged log lines through android.util.Log.
 */
public class Logger {

	public static void debug(String tag, String msg) {
		// String.valueOf passes a null message on as the text "null".
		Log.d(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	public static void log(String tag, String msg) {
		debug(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		error(tag, msg);
	}
}
