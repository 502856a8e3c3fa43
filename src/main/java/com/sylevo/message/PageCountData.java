/*
 * Request bean holding a page count and a page size as bytes, each with a setter and getter; both
 * are 0 until set.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1600; PacketFactory fills it through the setters.
 */
public class PageCountData extends RequestBean {
	/**
	 * As bytes these hold only -128 to 127.
	 */
	byte pageCount;
	byte pageSize;

	/**
	 * RequestBean receives the request id unchanged, so the caller chooses it.
	 */
	public PageCountData(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setPageCount(byte pageCount) {
		this.pageCount = pageCount;
	}

	public byte getPageCount() {
		return pageCount;
	}

	public void setPageSize(byte pageSize) {
		this.pageSize = pageSize;
	}

	public byte getPageSize() {
		return pageSize;
	}
}
