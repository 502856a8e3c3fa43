package com.sylevo.app.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1566: only the system time follows the reply id.
 */
public class Response1566 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1566 parse(DataInputStream dis, short id) {
		Response1566 result = new Response1566();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
