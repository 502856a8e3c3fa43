/*
 * Stores four request strings set one by one through setters, with handler, client info and
 * request id passed unchanged to RequestBean's constructor.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1574; PacketFactory fills it through the setters.
 */
public class Text4PacketA extends RequestBean {
	/**
	 * Declared second, first, third, fourth; only the names link each field to its setter and
	 * getter, and all four start null.
	 */
	String second;
	String first;
	String third;
	String fourth;

	public Text4PacketA(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getSecond() {
		return second;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getFirst() {
		return first;
	}

	public void setThird(String third) {
		this.third = third;
	}

	public String getThird() {
		return third;
	}

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public String getFourth() {
		return fourth;
	}
}
