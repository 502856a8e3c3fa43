/*
 * Reads the device's ANDROID_ID, giving "" when there is none; the no-argument form uses the
 * CaiboApp instance as its context.
 */
package com.zentarex.common;

import android.content.Context;
import android.provider.Settings;

import com.sylevo.caibo.CaiboApp;

public class DeviceInfo {

	/** The device's ANDROID_ID, "" when there is none. */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getDeviceId() {
		return getDeviceId(CaiboApp.getInstance());
	}
}
