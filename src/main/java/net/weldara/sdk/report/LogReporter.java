package net.weldara.sdk.report;

import net.weldara.log.Logger;

/**
 * The SDK's error reports (code and text), written to the SDK's log.
 */
public class LogReporter {

    private static final LogReporter INSTANCE = new LogReporter();

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(int code, String message) {
        Logger.getInstance().error("LogReporter", code + ":" + message);
    }

    public void reportException(Throwable e) {
        reportError(10000, String.valueOf(e));
    }
}
