/*
 * A request bean holding a kind byte and a name string, 0 and null until set. The constructor
 * forwards handler, client info and offset to RequestBean.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class StatusPacket extends RequestBean {
	byte kind;
	String name;
	public StatusPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setKind(byte kind) {
		this.kind = kind;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public byte getKind() {
		return kind;
	}
}
