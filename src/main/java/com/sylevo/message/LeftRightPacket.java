/*
 * A request bean holding two strings, left and right, each stored and returned as given and null
 * until set. The constructor forwards handler, client info and offset to RequestBean.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class LeftRightPacket extends RequestBean {
	String left;
	String right;
	public LeftRightPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setLeft(String left) {
		this.left = left;
	}
	public void setRight(String right) {
		this.right = right;
	}
	public String getLeft() {
		return left;
	}
	public String getRight() {
		return right;
	}
}
