package net.weldara.android.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ProcessUtil {

    /** Packages running the service of that class name; null when the list can't be had. */
    public static List<String> findRunning(String serviceClassName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return null;
        }
        List<String> packages = new ArrayList<String>();
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(serviceClassName)) {
                packages.add(info.service.getPackageName());
            }
        }
        return packages;
    }
}
