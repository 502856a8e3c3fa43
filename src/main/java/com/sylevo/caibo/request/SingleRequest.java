package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with SingleRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class SingleRequest extends GenericRequest {

	protected SingleRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	public static SingleRequest create(RequestManager manager) {
		return new SingleRequest(manager, 0, "SingleRequest.create");
	}

	public static SingleRequest createBasic(RequestManager manager) {
		return new SingleRequest(manager, 0, "SingleRequest.createBasic");
	}

	public static SingleRequest createBlank(RequestManager manager) {
		return new SingleRequest(manager, 0, "SingleRequest.createBlank");
	}

	public static SingleRequest createDefault(RequestManager manager) {
		return new SingleRequest(manager, 384, "SingleRequest.createDefault");
	}

	public static SingleRequest createPlain(RequestManager manager) {
		return new SingleRequest(manager, 0, "SingleRequest.createPlain");
	}

	public static SingleRequest createWithKey(RequestManager manager, String arg1) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithKey", arg1);
	}

	public static SingleRequest createWithName(RequestManager manager, String arg1) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithName", arg1);
	}

	public static SingleRequest createWithText(RequestManager manager, String arg1) {
		return new SingleRequest(manager, 388, "SingleRequest.createWithText", arg1);
	}

	public static SingleRequest createWithTextPair(RequestManager manager, String arg1, String arg2) {
		return new SingleRequest(manager, 404, "SingleRequest.createWithTextPair", arg1, arg2);
	}

	public static SingleRequest createWithTextTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithTextTriple", arg1, arg2, arg3);
	}

	public static SingleRequest createWithThreeTexts(RequestManager manager, String arg1, String arg2, String arg3) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithThreeTexts", arg1, arg2, arg3);
	}

	public static SingleRequest createWithTwoTexts(RequestManager manager, String arg1, String arg2) {
		return new SingleRequest(manager, 373, "SingleRequest.createWithTwoTexts", arg1, arg2);
	}
}
