package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1049 / 1545: only the system time follows the reply id.
 */
public class Response1049 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1049 parse(DataInputStream dis, short id) {
		Response1049 result = new Response1049();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
