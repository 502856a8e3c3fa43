package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1105: only the system time follows the reply id.
 */
public class CommonInfoResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static CommonInfoResult parse(DataInputStream dis, short id) {
		CommonInfoResult result = new CommonInfoResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
