package com.sylevo.data.info;

/**
 * Customer-service phone numbers of the banks, by the bank code the card screens use (102 ICBC ... 403 Postal Savings).
 */
public class BankInfo {

	private static final int[] CODES = { 102, 103, 104, 105, 301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 403 };
	private static final String[] PHONES = { "95588", "95599", "95566", "95533", "95559", "95558", "95595", "95577",
			"95568", "95508", "95511", "95555", "95561", "95528", "95580" };

	/** The service phone of a bank code; "" for a code not listed. */
	public static String getServicePhone(int bankCode) {
		for (int i = 0; i < CODES.length; i++) {
			if (CODES[i] == bankCode) {
				return PHONES[i];
			}
		}
		return "";
	}
}
