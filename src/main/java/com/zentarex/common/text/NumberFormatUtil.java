package com.zentarex.common.text;

public class NumberFormatUtil {

	/** Two digits at least: 7 gives "07". */
	public static String formatTwoDigits(int n) {
		return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
	}
}
