/*
 * Collects seven request strings, each with its own setter and getter that only store or return
 * the value, on top of RequestBean, which receives handler, client info and request id from the
 * constructor.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1410; PacketFactory fills it through the setters.
 */
public class Text7Packet extends RequestBean {
	/**
	 * All seven fields are null until set; no accessor checks or trims what it is given.
	 */
	String first;
	String second;
	String third;
	String fourth;
	String fifth;
	String sixth;
	String seventh;

	/**
	 * Assigns nothing itself; a packet built here and read before any setter yields nulls.
	 */
	public Text7Packet(MessageHandler handler, ClientInfo clientInfo, short requestId) {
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

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public String getFourth() {
		return fourth;
	}

	public void setFifth(String fifth) {
		this.fifth = fifth;
	}

	public String getFifth() {
		return fifth;
	}

	public void setSixth(String sixth) {
		this.sixth = sixth;
	}

	public String getSixth() {
		return sixth;
	}

	public void setSeventh(String seventh) {
		this.seventh = seventh;
	}

	public String getSeventh() {
		return seventh;
	}
}
