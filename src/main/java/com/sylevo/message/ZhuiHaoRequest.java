/*
 * Carries a type byte and a number string for the request. The constructor hands its three
 * arguments to RequestBean unchanged, and the setters store values without checks.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1563; PacketFactory fills it through the setters.
 */
public class ZhuiHaoRequest extends RequestBean {
	/**
	 * Stays 0 if setType is never called.
	 */
	byte type;
	String number;

	public ZhuiHaoRequest(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}
}
