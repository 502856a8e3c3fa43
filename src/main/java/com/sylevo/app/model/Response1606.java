package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1606: only the system time follows the reply id.
 */
public class Response1606 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1606 parse(DataInputStream dis, short id) {
		Response1606 result = new Response1606();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
