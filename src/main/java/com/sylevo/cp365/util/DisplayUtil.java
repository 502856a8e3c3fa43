/*
 * Reads screen metrics from the system Resources' DisplayMetrics: the width in pixels, and dp or
 * sp to pixels by multiplying by density or scaledDensity.
 */
package com.sylevo.cp365.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DisplayUtil {
	public static int getScreenWidth() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int spToPx(int sp) {
		return (int) (getScaledDensity() * sp);
	}

	public static float getDensity() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		return dm.density;
	}

	public static int dpToPx(int dp) {
		// The cast truncates toward zero: 10 dp at density 2.75 is 27.5 and returns 27.
		return (int) (getDensity() * dp);
	}

	public static float getScaledDensity() {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		return dm.scaledDensity;
	}
}
