package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1589: only the system time follows the reply id.
 */
public class UserPreferResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static UserPreferResult parse(DataInputStream dis, short id) {
		UserPreferResult result = new UserPreferResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
