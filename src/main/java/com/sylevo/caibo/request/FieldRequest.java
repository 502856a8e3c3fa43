/*
 * Builds requests from factories that each fix a request code and a "FieldRequest.factory"
 * methodName, then pass their text arguments to GenericRequest as p1, p2, ... in order. Sending,
 * the refusal test and reply decoding are inherited unchanged. The constructor is protected, so
 * outside this package and its subclasses these objects come only from the factories.
 */
package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with FieldRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class FieldRequest extends GenericRequest {

	protected FieldRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	/**
	 * Factories that pass request code 0 still differ from one another by methodName, here
	 * "FieldRequest.createWithFiveTexts".
	 */
	public static FieldRequest createWithFiveTexts(RequestManager manager, String p1, String p2, String p3, String p4, String p5) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithFiveTexts", p1, p2, p3, p4, p5);
	}

	public static FieldRequest createWithKeyPair(RequestManager manager, String p1, String p2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithKeyPair", p1, p2);
	}

	public static FieldRequest createWithKeyTriple(RequestManager manager, String p1, String p2, String p3) {
		// Codes differ between factories of the same arity: createWithKeyTriple uses 771,
		// createWithThreeTexts 770 and createWithTextTriple 118. The factory chosen therefore
		// decides both the request code and the methodName.
		return new FieldRequest(manager, 771, "FieldRequest.createWithKeyTriple", p1, p2, p3);
	}

	public static FieldRequest createWithParamPair(RequestManager manager, String p1, String p2) {
		return new FieldRequest(manager, 769, "FieldRequest.createWithParamPair", p1, p2);
	}

	public static FieldRequest createWithSevenTexts(RequestManager manager, String p1, String p2, String p3, String p4, String p5, String p6, String p7) {
		return new FieldRequest(manager, 800, "FieldRequest.createWithSevenTexts", p1, p2, p3, p4, p5, p6, p7);
	}

	public static FieldRequest createWithText(RequestManager manager, String p1) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithText", p1);
	}

	public static FieldRequest createWithTextPair(RequestManager manager, String p1, String p2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithTextPair", p1, p2);
	}

	public static FieldRequest createWithTextQuad(RequestManager manager, String p1, String p2, String p3, String p4) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithTextQuad", p1, p2, p3, p4);
	}

	public static FieldRequest createWithTextTriple(RequestManager manager, String p1, String p2, String p3) {
		return new FieldRequest(manager, 118, "FieldRequest.createWithTextTriple", p1, p2, p3);
	}

	public static FieldRequest createWithThreeTexts(RequestManager manager, String p1, String p2, String p3) {
		return new FieldRequest(manager, 770, "FieldRequest.createWithThreeTexts", p1, p2, p3);
	}

	public static FieldRequest createWithTwoTexts(RequestManager manager, String p1, String p2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithTwoTexts", p1, p2);
	}

	public static FieldRequest createWithValuePair(RequestManager manager, String p1, String p2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithValuePair", p1, p2);
	}
}
