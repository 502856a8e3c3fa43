package com.sylevo.caibo.item;

import com.zentarex.common.net.RequestCallback;

/**
 * A caibo service API call prepared by a factory (MissionRequestFactory): its request code, the
 * API method, the parameters in order and the callback of the answer.
 */
public class RequestItem {
	private final int requestCode;
	private final String method;
	private final Object[] params;
	private final RequestCallback callback;

	public RequestItem(int requestCode, String method, RequestCallback callback, Object... params) {
		this.requestCode = requestCode;
		this.method = method;
		this.callback = callback;
		this.params = params;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public String getMethod() {
		return method;
	}

	public Object[] getParams() {
		return params;
	}

	public RequestCallback getCallback() {
		return callback;
	}
}
