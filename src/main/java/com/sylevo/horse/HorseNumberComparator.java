package com.sylevo.horse;

import java.util.Comparator;

class HorseNumberComparator
		implements
			Comparator {
	final HorseActivity activity;

	HorseNumberComparator(
			HorseActivity horseActivity) {
		super();
		activity = horseActivity;
	}

	/**
	 * Both strings must be integer text. A larger first value returns 1, anything else returns -1.
	 */
	public int compareNumeric(String str1,
			String str2) {

		int num1 = Integer.valueOf(str1)
				.intValue();
		int num2 = Integer.valueOf(str2)
				.intValue();
		if (num1 > num2) {
			return 1;
		} else {
			return -1;
		}
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareNumeric((String) arg0,
				(String) arg1);
	}
}
