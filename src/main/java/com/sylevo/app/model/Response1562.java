package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1562: only the system time follows the reply id.
 */
public class Response1562 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1562 parse(DataInputStream dis, short id) {
		Response1562 result = new Response1562();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
