/*
 * Stand-in for the Baidu Location SDK's LocationClient (not served by any registry).
 * start() reports one location on the main thread, read from the system property "baidu.location":
 * "latitude,longitude[,province,city,district,address]". Unset or unreadable: a fix with
 * Double.MIN_VALUE coordinates (the SDK's "no fix").
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = fromSetting();
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void cancleError() {
    }

    /** The location the setting names, shared with the geocoder stand-in. */
    public static BDLocation fromSetting() {
        BDLocation location = new BDLocation();
        String value = System.getProperty("baidu.location");
        if (value == null) {
            return location;
        }
        String[] parts = value.split(",", -1);
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return new BDLocation();
        }
        location.province = parts.length > 2 ? parts[2] : null;
        location.city = parts.length > 3 ? parts[3] : null;
        location.district = parts.length > 4 ? parts[4] : null;
        location.addrStr = parts.length > 5 ? parts[5] : null;
        return location;
    }
}
