package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1581: only the system time follows the reply id.
 */
public class Response1581 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1581 parse(DataInputStream dis, short id) {
		Response1581 result = new Response1581();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
