package com.zenbevio.secure.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * Device facts sent with each request. Hardware ids are not read: they come back empty, and the
 * device uuid (a random id kept in preferences) stands for the device.
 */
public class DeviceInfo {

    private static DeviceInfo instance;

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public String getMacAddress() {
        return "";
    }

    public String getImei() {
        return "";
    }

    public String getImsi() {
        return "";
    }

    public String getAppVersion(Context c) {
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getDeviceUuid() {
        SharedPreferences prefs = context.getSharedPreferences("ll_device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Network type name, e.g. "WIFI", or "" when offline. */
    public String getNetwork() {
        NetworkInfo info = activeNetwork();
        return info == null ? "" : info.getTypeName();
    }

    /** ConnectivityManager type, or -1 when offline. */
    public int getNetType() {
        NetworkInfo info = activeNetwork();
        return info == null ? -1 : info.getType();
    }
}
