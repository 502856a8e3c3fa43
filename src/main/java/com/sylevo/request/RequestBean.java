package com.sylevo.request;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;

/**
 * Base of every request packet: the handler that gets the reply, the client info whose partner id
 * opens the request body, and the request id (the protocol type, e.g. 1570). Screens keep sent
 * beans under this id and look them up by the id a reply carries.
 */
public class RequestBean {
	private MessageHandler handler;
	private ClientInfo clientInfo;
	private short requestId;

	public RequestBean(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		this.handler = handler;
		this.clientInfo = clientInfo;
		this.requestId = requestId;
	}

	public MessageHandler getCallback() {
		return handler;
	}

	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	public short getRequestId() {
		return requestId;
	}
}
