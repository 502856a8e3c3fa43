package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with IndexedRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class IndexedRequest extends GenericRequest {

	protected IndexedRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	public static IndexedRequest createWithTextPair(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new IndexedRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static IndexedRequest createWithTextTriple(RequestManager manager, int requestCode, String arg2, String arg3, String arg4) {
		return new IndexedRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4);
	}

	public static IndexedRequest createWithTwoTexts(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new IndexedRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}
}
