/*
 * Carries three strings for the request. Each setter stores its argument as given, so null is
 * accepted, and a field never set also reads as null.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1643; PacketFactory fills it through the setters.
 */
public class Text3PacketA extends RequestBean {
	String first;
	String second;
	String third;

	/**
	 * Only forwards its arguments to RequestBean.
	 */
	public Text3PacketA(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getFirst() {
		return first;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getSecond() {
		return second;
	}

	public void setThird(String third) {
		this.third = third;
	}

	public String getThird() {
		return third;
	}
}
