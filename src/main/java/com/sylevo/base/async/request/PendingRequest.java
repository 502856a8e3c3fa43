package com.sylevo.base.async.request;

import com.zentarex.common.net.RequestCallback;

/**
 * A caibo service API call kept to be sent later: its request code, its two parameters and the
 * callback of the answer.
 */
public class PendingRequest {
	private final int requestCode;
	private final String primaryParam;
	private final String secondaryParam;
	private final RequestCallback callback;

	public PendingRequest(int requestCode, String primaryParam, String secondaryParam, RequestCallback callback) {
		this.requestCode = requestCode;
		this.primaryParam = primaryParam;
		this.secondaryParam = secondaryParam;
		this.callback = callback;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public String getPrimaryParam() {
		return primaryParam;
	}

	public String getSecondaryParam() {
		return secondaryParam;
	}

	public RequestCallback getCallback() {
		return callback;
	}
}
