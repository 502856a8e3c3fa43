package com.zentarex.common;

import android.app.Activity;

/**
 * The click events sent to the analytics service. Their names are hidden in the code (the callers
 * pass an index into an encoded table); they are not decoded here: buildEvent gives back only the
 * text it is passed, the others give "".
 */
public class ClickEventUtil {

	public static String buildEvent(int id, Object detail) {
		return detail == null ? "" : detail.toString();
	}

	/** The event of a tapped view. */
	public static String forView(int viewId) {
		return "";
	}

	/** The event of a screen. */
	public static String forActivity(Activity activity) {
		return "";
	}
}
