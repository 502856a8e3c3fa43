package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1446: only the system time follows the reply id.
 */
public class Response1446 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1446 parse(DataInputStream dis, short id) {
		Response1446 result = new Response1446();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
