package com.sylevo.app.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1546: only the system time follows the reply id.
 */
public class Response1546 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1546 parse(DataInputStream dis, short id) {
		Response1546 result = new Response1546();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
