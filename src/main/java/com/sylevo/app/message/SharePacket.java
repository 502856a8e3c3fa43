package com.sylevo.app.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request with three text values; RequestSender.send(String, SharePacket) sends them, after the
 * client info, through UserTask.createTask.
 */
public class SharePacket extends RequestBean {
	String first;
	String second;
	String third;

	public SharePacket(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public String getFirst() {
		return first;
	}

	public String getSecond() {
		return second;
	}

	public String getThird() {
		return third;
	}
}
