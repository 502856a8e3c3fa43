/*
 * A request bean with two shorts, page count and page size, plus a label string, each stored and
 * returned as given. The constructor forwards handler, client info and offset to RequestBean.
 * Unset shorts stay 0.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class PageSizePacket extends RequestBean {
	short pageCount;
	short pageSize;
	String label;
	public PageSizePacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setPageCount(short pageCount) {
		this.pageCount = pageCount;
	}
	public void setPageSize(short pageSize) {
		this.pageSize = pageSize;
	}
	public short getPageCount() {
		return pageCount;
	}
	public short getPageSize() {
		return pageSize;
	}
	public String getLabel() {
		return label;
	}
}
