package com.zentarex.common;

import android.app.Activity;

/**
 * Names of the click events sent to the analytics service: "event_" + number, then "_" + the
 * detail when there is one.
 */
public class ClickEventUtil {

	public static String buildEvent(int id, Object detail) {
		String d = detail == null ? "" : detail.toString();
		return "event_" + id + (d.length() == 0 ? "" : "_" + d);
	}

	/** The event of a tapped view, named by its id. */
	public static String forView(int viewId) {
		return buildEvent(viewId, "");
	}

	/** The event of a screen, named by its class. */
	public static String forActivity(Activity activity) {
		return buildEvent(0, activity.getClass().getSimpleName());
	}
}
