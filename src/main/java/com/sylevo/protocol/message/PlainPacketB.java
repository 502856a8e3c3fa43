package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1409; PacketFactory fills it through the setters.
 */
public class PlainPacketB extends RequestBean {

	public PlainPacketB(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}
}
