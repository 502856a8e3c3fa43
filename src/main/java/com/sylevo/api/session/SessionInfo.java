package com.sylevo.api.session;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the session id of a log-in or relogin. After the reply id come the system time and then, in order, sessionId.
 */
public class SessionInfo {
	public String systemTime;
	public String sessionId;

	/**
	 * Returns null when the stream ends early.
	 */
	public static SessionInfo parse(DataInputStream dis, short id) {
		SessionInfo result = new SessionInfo();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.sessionId = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
