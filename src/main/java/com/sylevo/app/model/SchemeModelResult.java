package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1653: only the system time follows the reply id.
 */
public class SchemeModelResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static SchemeModelResult parse(DataInputStream dis, short id) {
		SchemeModelResult result = new SchemeModelResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
