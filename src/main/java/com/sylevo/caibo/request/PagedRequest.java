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

	public static PagedRequest createWithTextIntPair(RequestManager manager, int requestCode, String p1, int p2, int p3) {
		return new PagedRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}
}
