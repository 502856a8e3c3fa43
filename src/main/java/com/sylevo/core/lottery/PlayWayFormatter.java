package com.sylevo.core.lottery;

/**
 * The play way a lottery screen starts on, from the play way id an order or message carries.
 */
public class PlayWayFormatter {

	/** The play way id itself (e.g. "01"), trimmed; "" when there is none. */
	public static String format(String wayId, String lotteryId) {
		return wayId == null ? "" : wayId.trim();
	}
}
