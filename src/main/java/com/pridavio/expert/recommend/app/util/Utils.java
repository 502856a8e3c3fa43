package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.widget.Toast;

public class Utils {
	/**
	 * Shows a toast; level is a Customtoast level (COMMON_TOAST_LEVEL: short plain toast).
	 */
	public static void makeText(Context context, String text, int level) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
