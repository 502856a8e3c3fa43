/*
 * Holds two ints and four strings used for requests 1571 and 1642. Which fields a request fills
 * depends on which setters the caller invokes, and this class only stores and returns them.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1571, 1642; PacketFactory fills it through the setters.
 */
public class NameCodePacket extends RequestBean {
	/**
	 * total and number are plain ints with no link checked between them, and both read as 0 when
	 * unset.
	 */
	int total;
	String code;
	int number;
	String name;
	String title;
	String author;

	public NameCodePacket(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}
}
