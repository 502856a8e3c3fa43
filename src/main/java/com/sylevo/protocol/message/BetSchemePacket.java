/*
 * Carries one BetScheme for the request. setScheme stores the reference itself, so later changes
 * to that scheme object are seen by getScheme.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.core.data.BetScheme;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1539; PacketFactory fills it through the setters.
 */
public class BetSchemePacket extends RequestBean {
	BetScheme scheme;

	public BetSchemePacket(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setScheme(BetScheme scheme) {
		this.scheme = scheme;
	}

	public BetScheme getScheme() {
		return scheme;
	}
}
