package com.sylevo.horse;

import java.util.Comparator;

class BetRecordComparator implements Comparator {
	final HorseBetRecordInfo info;

	BetRecordComparator(HorseBetRecordInfo first) {
		super();
		info = first;
	}

	/**
	 * Both strings must parse as integers, otherwise Integer.valueOf throws NumberFormatException;
	 * a larger value returns 1.
	 */
	public int compareNumeric(String str1,
			String str2) {

		int num1 = Integer.valueOf(str1).intValue();
		int num2 = Integer.valueOf(str2).intValue();
		if (num1 > num2) {
			return 1;
		} else if (num1 < num2) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareNumeric((String) arg0,
				(String) arg1);
	}
}
