package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with KeyedRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class KeyedRequest extends GenericRequest {

	protected KeyedRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	public static KeyedRequest createWithArg(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 372, "KeyedRequest.createWithArg", arg1);
	}

	public static KeyedRequest createWithCode(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 374, "KeyedRequest.createWithCode", arg1);
	}

	public static KeyedRequest createWithFiveTexts(RequestManager manager, String arg1, String arg2, String arg3, String arg4, String arg5) {
		return new KeyedRequest(manager, 379, "KeyedRequest.createWithFiveTexts", arg1, arg2, arg3, arg4, arg5);
	}

	public static KeyedRequest createWithId(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 372, "KeyedRequest.createWithId", arg1);
	}

	public static KeyedRequest createWithKey(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 369, "KeyedRequest.createWithKey", arg1);
	}

	public static KeyedRequest createWithKeyPair(RequestManager manager, String arg1, String arg2) {
		return new KeyedRequest(manager, 375, "KeyedRequest.createWithKeyPair", arg1, arg2);
	}

	public static KeyedRequest createWithName(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 370, "KeyedRequest.createWithName", arg1);
	}

	public static KeyedRequest createWithParam(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 0, "KeyedRequest.createWithParam", arg1);
	}

	public static KeyedRequest createWithText(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 368, "KeyedRequest.createWithText", arg1);
	}

	public static KeyedRequest createWithTextPair(RequestManager manager, String arg1, String arg2) {
		return new KeyedRequest(manager, 371, "KeyedRequest.createWithTextPair", arg1, arg2);
	}

	public static KeyedRequest createWithTwoTexts(RequestManager manager, String arg1, String arg2) {
		return new KeyedRequest(manager, 373, "KeyedRequest.createWithTwoTexts", arg1, arg2);
	}

	public static KeyedRequest createWithValue(RequestManager manager, String arg1) {
		return new KeyedRequest(manager, 378, "KeyedRequest.createWithValue", arg1);
	}
}
