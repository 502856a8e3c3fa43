package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with ListRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class ListRequest extends GenericRequest {

	protected ListRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	public static ListRequest createWithFiveTexts(RequestManager manager, int requestCode, String arg2, String arg3, String arg4, String arg5, String arg6) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5, arg6);
	}

	public static ListRequest createWithFourFields(RequestManager manager, int requestCode, String arg2, String arg3, String arg4, String arg5) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5);
	}

	public static ListRequest createWithFourParams(RequestManager manager, int requestCode, String arg2, String arg3, String arg4, String arg5) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5);
	}

	public static ListRequest createWithFourTexts(RequestManager manager, int requestCode, String arg2, String arg3, String arg4, String arg5) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5);
	}

	public static ListRequest createWithFourValues(RequestManager manager, int requestCode, String arg2, String arg3, String arg4, String arg5) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5);
	}

	public static ListRequest createWithKeyPair(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static ListRequest createWithParamPair(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static ListRequest createWithText(RequestManager manager, int requestCode, String arg2) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2);
	}

	public static ListRequest createWithTextIntPair(RequestManager manager, int requestCode, String arg2, int arg3, int arg4) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4);
	}

	public static ListRequest createWithTextPair(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static ListRequest createWithTextQuad(RequestManager manager, int requestCode, String arg2, String arg3, String arg4, String arg5) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5);
	}

	public static ListRequest createWithTextsPaged(RequestManager manager, int requestCode, String arg2, String arg3, String arg4, int arg5, int arg6) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5, arg6);
	}

	public static ListRequest createWithTwoTexts(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static ListRequest createWithValuePair(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}
}
