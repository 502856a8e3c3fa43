package com.sylevo.protocol.client;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseActivity;

/**
 * What every request names about the client: the partner id that opens each request body, and
 * the key that encrypts card numbers and passwords (the session id; empty before a session).
 */
public class ClientInfo {
	public String partnerId;
	public String key;

	public static ClientInfo getInstance() {
		ClientInfo info = new ClientInfo();
		info.partnerId = BaseActivity.partnerId;
		String sessionId = CaiboApp.getSessionId();
		info.key = sessionId == null ? "" : sessionId;
		return info;
	}
}
