/*
 * Holds a call id and the reply bytes in final fields; the source manager passed to the
 * constructor is not stored.
 */
package com.zentarex.common.request;

import com.zentarex.common.net.RequestManager;

/**
 * The reply body of one call.
 */
public class ResponseEvent {

	private final Short callId;
	private final byte[] data;

	public ResponseEvent(RequestManager source, Short callId, byte[] data) {
		this.callId = callId;
		this.data = data;
	}

	public Short getCallId() {
		return callId;
	}

	public byte[] getData() {
		return data;
	}
}
