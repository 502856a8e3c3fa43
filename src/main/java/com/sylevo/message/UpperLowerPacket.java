/*
 * A request bean holding two strings, upper and lower, stored and returned unchanged and null
 * until set. The constructor forwards handler, client info and offset to RequestBean.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class UpperLowerPacket extends RequestBean {
	String upper;
	String lower;
	public UpperLowerPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setUpper(String upper) {
		this.upper = upper;
	}
	public void setLower(String lower) {
		this.lower = lower;
	}
	public String getUpper() {
		return upper;
	}
	public String getLower() {
		return lower;
	}
}
