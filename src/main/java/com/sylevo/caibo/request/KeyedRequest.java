/*
 * Builds requests from factories that fix request codes between 368 and 379, or 0 for
 * createWithParam, together with a "KeyedRequest.factory" methodName. Their texts are passed to
 * GenericRequest as p1, p2, ..., and GenericRequest sends and decodes them.
 */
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

	/**
	 * createWithArg and createWithId share request code 372 but go out under different
	 * methodNames, so the code alone does not tell them apart.
	 */
	public static KeyedRequest createWithArg(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 372, "KeyedRequest.createWithArg", p1);
	}

	public static KeyedRequest createWithCode(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 374, "KeyedRequest.createWithCode", p1);
	}

	/**
	 * Example: createWithFiveTexts(m, "a", "b", "c", "d", "e") gives code 379 with p1 to p5
	 * holding "a" to "e".
	 */
	public static KeyedRequest createWithFiveTexts(RequestManager manager, String p1, String p2, String p3, String p4, String p5) {
		return new KeyedRequest(manager, 379, "KeyedRequest.createWithFiveTexts", p1, p2, p3, p4, p5);
	}

	public static KeyedRequest createWithId(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 372, "KeyedRequest.createWithId", p1);
	}

	public static KeyedRequest createWithKey(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 369, "KeyedRequest.createWithKey", p1);
	}

	public static KeyedRequest createWithKeyPair(RequestManager manager, String p1, String p2) {
		return new KeyedRequest(manager, 375, "KeyedRequest.createWithKeyPair", p1, p2);
	}

	public static KeyedRequest createWithName(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 370, "KeyedRequest.createWithName", p1);
	}

	/**
	 * This is the only factory in this class with request code 0.
	 */
	public static KeyedRequest createWithParam(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 0, "KeyedRequest.createWithParam", p1);
	}

	public static KeyedRequest createWithText(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 368, "KeyedRequest.createWithText", p1);
	}

	public static KeyedRequest createWithTextPair(RequestManager manager, String p1, String p2) {
		return new KeyedRequest(manager, 371, "KeyedRequest.createWithTextPair", p1, p2);
	}

	public static KeyedRequest createWithTwoTexts(RequestManager manager, String p1, String p2) {
		return new KeyedRequest(manager, 373, "KeyedRequest.createWithTwoTexts", p1, p2);
	}

	public static KeyedRequest createWithValue(RequestManager manager, String p1) {
		return new KeyedRequest(manager, 378, "KeyedRequest.createWithValue", p1);
	}
}
