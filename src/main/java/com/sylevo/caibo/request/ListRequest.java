/*
 * Builds requests from factories that take the request code from the caller, send it in decimal as
 * methodName, and pass their arguments as p1, p2, ... in order. Sending and reply decoding are
 * GenericRequest's. Factories with the same argument shape build identical calls. The four-text
 * ones (FourFields, FourParams, FourTexts, FourValues, TextQuad) differ only in name. So do the
 * pair ones (KeyPair, ParamPair, TextPair, TwoTexts, ValuePair).
 */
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

	/**
	 * Example: code 500 with five texts goes out as methodName "500" with the keys p1 to p5.
	 */
	public static ListRequest createWithFiveTexts(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4, String p5) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5);
	}

	public static ListRequest createWithFourFields(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static ListRequest createWithFourParams(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static ListRequest createWithFourTexts(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static ListRequest createWithFourValues(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static ListRequest createWithKeyPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static ListRequest createWithParamPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	/**
	 * A null p1 goes out as JSON null, not as the text "null".
	 */
	public static ListRequest createWithText(RequestManager manager, int requestCode, String p1) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	/**
	 * p2 and p3 are ints sent as decimal text, so ("x", 0, 20) gives
	 * {"p1":"x","p2":"0","p3":"20"}.
	 */
	public static ListRequest createWithTextIntPair(RequestManager manager, int requestCode, String p1, int p2, int p3) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static ListRequest createWithTextPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static ListRequest createWithTextQuad(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	/**
	 * Five keys: three texts, then the ints p4 and p5 as text. Unlike
	 * GenericRequest.createWithTextsPaged, there is no p6.
	 */
	public static ListRequest createWithTextsPaged(RequestManager manager, int requestCode, String p1, String p2, String p3, int p4, int p5) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5);
	}

	public static ListRequest createWithTwoTexts(RequestManager manager, int requestCode, String p1, String p2) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static ListRequest createWithValuePair(RequestManager manager, int requestCode, String p1, String p2) {
		return new ListRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}
}
