package com.sylevo.app.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1550: only the system time follows the reply id.
 */
public class Response1550 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1550 parse(DataInputStream dis, short id) {
		Response1550 result = new Response1550();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
