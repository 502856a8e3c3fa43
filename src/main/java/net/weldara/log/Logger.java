package net.weldara.log;

import android.util.Log;

/**
 * The SDK's log, to logcat under "weldara".
 */
public class Logger {

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("weldara", message);
    }

    public void debug(String tag, String message) {
        Log.d("weldara", tag + ": " + message);
    }

    public void info(String tag, String message) {
        Log.i("weldara", tag + ": " + message);
    }

    public void warn(String tag, String message) {
        Log.w("weldara", tag + ": " + message);
    }

    public void error(String tag, String message) {
        Log.e("weldara", tag + ": " + message);
    }
}
