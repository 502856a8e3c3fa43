package com.sylevo.app.entity;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1107: only the system time follows the reply id.
 */
public class MessageQueryResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static MessageQueryResult parse(DataInputStream dis, short id) {
		MessageQueryResult result = new MessageQueryResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
