package com.sylevo.app.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1561: only the system time follows the reply id.
 */
public class Response1561 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1561 parse(DataInputStream dis, short id) {
		Response1561 result = new Response1561();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
