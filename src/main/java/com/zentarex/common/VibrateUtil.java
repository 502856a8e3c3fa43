/*
 * Vibrates the device for the given milliseconds using the activity's Vibrator system service.
 */
package com.zentarex.common;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibrateUtil {
	public static void vibrate(Activity activity, long milliseconds) {
		Vibrator vib = (Vibrator) activity
				.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}

}
