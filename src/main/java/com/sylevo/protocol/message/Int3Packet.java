/*
 * Carries three ints set by the caller before sending. Each setter stores its argument directly,
 * and a field never set reads as 0.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1425; PacketFactory fills it through the setters.
 */
public class Int3Packet extends RequestBean {
	/**
	 * An explicit 0 and no call at all give the same value, so a getter cannot tell the two apart.
	 */
	int first;
	int second;
	int third;

	public Int3Packet(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public int getFirst() {
		return first;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getSecond() {
		return second;
	}

	public void setThird(int third) {
		this.third = third;
	}

	public int getThird() {
		return third;
	}
}
