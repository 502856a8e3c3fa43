/*
 * Android connectivity helpers that read the active network from the ConnectivityManager. A
 * missing service or no active network counts as offline, and getNetworkType maps the connection
 * to a small code.
 */
package com.zentarex.common.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zentarex.common.net.HttpConnection;

public class NetworkUtil {

	public static HttpConnection createConnection(String url, String method) {
		return new HttpConnection(url, method);
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * 0 wifi (or another non-mobile network), 4 2G, 5 3G, 6 4G, -1 when nothing is connected.
	 */
	public static int getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return -1;
		}
		// Any connected non-mobile type, such as wifi or ethernet, gives 0 before the subtype is
		// looked at.
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return 0;
		}
		// The listed 2G subtypes give 4 and LTE gives 6. Every other mobile subtype, including
		// unknown ones, falls through to 3G's 5.
		switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return 4;
			case TelephonyManager.NETWORK_TYPE_LTE:
				return 6;
			default:
				return 5;
		}
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
