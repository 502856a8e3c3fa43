/*
 * Holds five text fields and two int fields that callers set one by one before sending. Each
 * setter stores its value as given, with no range or null check.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1570, 1580; PacketFactory fills it through the setters.
 */
public class CountTotalTextPacket extends RequestBean {
	/**
	 * No constructor step assigns the fields, so unset strings stay null and unset ints stay 0.
	 */
	String first;
	/**
	 * count and total are independent ints, and nothing here ties one to the other.
	 */
	int count;
	int total;
	String second;
	String third;
	String fifth;
	String fourth;

	public CountTotalTextPacket(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getFirst() {
		return first;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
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

	public void setFifth(String fifth) {
		this.fifth = fifth;
	}

	public String getFifth() {
		return fifth;
	}

	public void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public String getFourth() {
		return fourth;
	}
}
