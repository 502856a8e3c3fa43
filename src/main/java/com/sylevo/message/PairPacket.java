/*
 * A request bean holding two strings, first and second, stored and returned unchanged and null
 * until set. The constructor forwards handler, client info and offset to RequestBean.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class PairPacket extends RequestBean {
	String first;
	String second;
	public PairPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setFirst(String first) {
		this.first = first;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public String getFirst() {
		return first;
	}
	public String getSecond() {
		return second;
	}
}
