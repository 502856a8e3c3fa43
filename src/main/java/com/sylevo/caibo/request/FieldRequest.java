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

	public static FieldRequest createWithFiveTexts(RequestManager manager, String arg1, String arg2, String arg3, String arg4, String arg5) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithFiveTexts", arg1, arg2, arg3, arg4, arg5);
	}

	public static FieldRequest createWithKeyPair(RequestManager manager, String arg1, String arg2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithKeyPair", arg1, arg2);
	}

	public static FieldRequest createWithKeyTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new FieldRequest(manager, 771, "FieldRequest.createWithKeyTriple", arg1, arg2, arg3);
	}

	public static FieldRequest createWithParamPair(RequestManager manager, String arg1, String arg2) {
		return new FieldRequest(manager, 769, "FieldRequest.createWithParamPair", arg1, arg2);
	}

	public static FieldRequest createWithSevenTexts(RequestManager manager, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
		return new FieldRequest(manager, 800, "FieldRequest.createWithSevenTexts", arg1, arg2, arg3, arg4, arg5, arg6, arg7);
	}

	public static FieldRequest createWithText(RequestManager manager, String arg1) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithText", arg1);
	}

	public static FieldRequest createWithTextPair(RequestManager manager, String arg1, String arg2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithTextPair", arg1, arg2);
	}

	public static FieldRequest createWithTextQuad(RequestManager manager, String arg1, String arg2, String arg3, String arg4) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithTextQuad", arg1, arg2, arg3, arg4);
	}

	public static FieldRequest createWithTextTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new FieldRequest(manager, 118, "FieldRequest.createWithTextTriple", arg1, arg2, arg3);
	}

	public static FieldRequest createWithThreeTexts(RequestManager manager, String arg1, String arg2, String arg3) {
		return new FieldRequest(manager, 770, "FieldRequest.createWithThreeTexts", arg1, arg2, arg3);
	}

	public static FieldRequest createWithTwoTexts(RequestManager manager, String arg1, String arg2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithTwoTexts", arg1, arg2);
	}

	public static FieldRequest createWithValuePair(RequestManager manager, String arg1, String arg2) {
		return new FieldRequest(manager, 0, "FieldRequest.createWithValuePair", arg1, arg2);
	}
}
