/*
 * Builds caibo service requests from a code the caller gives, using the code's decimal text as the
 * method name, as NumericRequest does. Text and int parameters are passed in argument order. Such
 * a name is never a METHOD_TYPES key, so the answer type depends on the code only.
 */
package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with UserRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class UserRequest extends GenericRequest {

	protected UserRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	public static UserRequest createWithText(RequestManager manager, int requestCode, String p1) {
		return new UserRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	/**
	 * The text comes before the int, so the parameters are [p1, p2] in that order.
	 */
	public static UserRequest createWithTextInt(RequestManager manager, int requestCode, String p1, int p2) {
		return new UserRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static UserRequest createWithTextIntPair(RequestManager manager, int requestCode, String p1, int p2, int p3) {
		return new UserRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static UserRequest createWithTextPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new UserRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}
}
