/*
 * Holds two byte selectors, kind and mode, and four strings for the request. All six fields start
 * at Java defaults and change only through their setters, which store values as passed.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1049; PacketFactory fills it through the setters.
 */
public class KindModeText4Packet extends RequestBean {
	/**
	 * A byte holds -128 to 127, so a caller casting an int such as 200 gets -56.
	 */
	byte kind;
	byte mode;
	/**
	 * The four strings stay null until set.
	 */
	String first;
	String second;
	String third;
	String fourth;

	public KindModeText4Packet(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public byte getKind() {
		return kind;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public byte getMode() {
		return mode;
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

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public String getFourth() {
		return fourth;
	}
}
