/*
 * Request bean pairing a string id with a byte type, each with a setter and getter; id stays null
 * and type 0 until set.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1596; PacketFactory fills it through the setters.
 */
public class SimpleIdData extends RequestBean {
	String id;
	byte type;

	/**
	 * RequestBean receives the request id unchanged, so the caller chooses it.
	 */
	public SimpleIdData(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}
}
