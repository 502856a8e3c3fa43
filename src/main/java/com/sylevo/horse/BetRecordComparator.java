/*
 * Orders numeric strings by their integer values; compare casts both arguments to String and hands
 * them to compareNumeric.
 */
package com.sylevo.horse;

import java.util.Comparator;

class BetRecordComparator implements Comparator {
	final HorseBetRecordInfo info;

	BetRecordComparator(HorseBetRecordInfo recordInfo) {
		super();
		info = recordInfo;
	}

	/**
	 * Both strings go through Integer.valueOf, so a non-numeric one throws NumberFormatException;
	 * "10" against "9" gives 1, unlike plain string order.
	 */
	public int compareNumeric(String first,
			String second) {

		int num1 = Integer.valueOf(first).intValue();
		int num2 = Integer.valueOf(second).intValue();
		if (num1 > num2) {
			return 1;
		} else if (num1 < num2) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareNumeric((String) lhs,
				(String) rhs);
	}
}
