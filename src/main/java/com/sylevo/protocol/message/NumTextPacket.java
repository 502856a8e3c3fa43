/*
 * Holds four ints and four strings that the caller fills before sending. Every setter stores its
 * one value with no check, so an instance accepts any mix of set and unset fields.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1404; PacketFactory fills it through the setters.
 */
public class NumTextPacket extends RequestBean {
	/**
	 * number, count, total and limit are separate ints. Nothing here keeps count within limit or
	 * total, and negative values pass through unchanged.
	 */
	int number;
	int count;
	/**
	 * The strings start null and stay so unless set.
	 */
	String first;
	String second;
	String third;
	String fourth;
	int total;
	int limit;

	public NumTextPacket(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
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

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getLimit() {
		return limit;
	}
}
