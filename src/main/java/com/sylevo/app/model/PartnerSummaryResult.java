package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1616: only the system time follows the reply id.
 */
public class PartnerSummaryResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static PartnerSummaryResult parse(DataInputStream dis, short id) {
		PartnerSummaryResult result = new PartnerSummaryResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
