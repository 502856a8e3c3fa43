package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with PagedRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class PagedRequest extends GenericRequest {

	protected PagedRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	public static PagedRequest createWithTextIntPair(RequestManager manager, int requestCode, String arg2, int arg3, int arg4) {
		return new PagedRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4);
	}
}
