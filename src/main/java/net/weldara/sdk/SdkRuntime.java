package net.weldara.sdk;

import android.content.Context;

/**
 * Who this SDK instance is (its package name) and its clock.
 */
public class SdkRuntime {

    private final String processId;

    SdkRuntime(Context context) {
        processId = context.getPackageName();
    }

    public String getProcessId() {
        return processId;
    }

    public long getNowMillis() {
        return System.currentTimeMillis();
    }
}
