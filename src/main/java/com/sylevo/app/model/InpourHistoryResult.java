package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1575: only the system time follows the reply id.
 */
public class InpourHistoryResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static InpourHistoryResult parse(DataInputStream dis, short id) {
		InpourHistoryResult result = new InpourHistoryResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
