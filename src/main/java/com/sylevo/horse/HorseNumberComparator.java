/*
 * Sorts numeric strings by their parsed integer values; compare casts both arguments to String and
 * delegates to compareNumeric.
 */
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
	 * Returns 1 only when first parses larger and -1 otherwise, so equal numbers such as "3" and
	 * "3" give -1, never 0.
	 */
	public int compareNumeric(String first,
			String second) {

		int num1 = Integer.valueOf(first)
				.intValue();
		int num2 = Integer.valueOf(second)
				.intValue();
		if (num1 > num2) {
			return 1;
		} else {
			return -1;
		}
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareNumeric((String) lhs,
				(String) rhs);
	}
}
