package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1639: only the system time follows the reply id.
 */
public class Response1639 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1639 parse(DataInputStream dis, short id) {
		Response1639 result = new Response1639();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
