package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with NumericRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class NumericRequest extends GenericRequest {

	/** Sent as the parameter "extraParam" when set before the request is queued. */
	public String extraParam;

	protected NumericRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	@Override
	void addParams(org.json.JSONObject parameters) throws org.json.JSONException {
		super.addParams(parameters);
		if (extraParam != null) {
			parameters.put("extraParam", extraParam);
		}
	}

	public static NumericRequest create(RequestManager manager, int requestCode) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static NumericRequest createBlank(RequestManager manager, int requestCode) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static NumericRequest createDefault(RequestManager manager, int requestCode) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static NumericRequest createWithIndex(RequestManager manager, int requestCode, int arg2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2);
	}

	public static NumericRequest createWithInt(RequestManager manager, int requestCode, int arg2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2);
	}

	public static NumericRequest createWithIntPair(RequestManager manager, int requestCode, int arg2, int arg3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static NumericRequest createWithIntPairText(RequestManager manager, int requestCode, int arg2, int arg3, String arg4) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4);
	}

	public static NumericRequest createWithIntRange(RequestManager manager, int requestCode, int arg2, int arg3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static NumericRequest createWithNumber(RequestManager manager, int requestCode, int arg2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2);
	}

	public static NumericRequest createWithText(RequestManager manager, int requestCode, String arg2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2);
	}

	public static NumericRequest createWithTextInt(RequestManager manager, int requestCode, String arg2, int arg3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static NumericRequest createWithTextIntPair(RequestManager manager, int requestCode, String arg2, int arg3, int arg4) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4);
	}

	public static NumericRequest createWithTextIntPairText(RequestManager manager, int requestCode, String arg2, int arg3, int arg4, String arg5) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5);
	}

	public static NumericRequest createWithTextIntsText(RequestManager manager, int requestCode, String arg2, int arg3, int arg4, String arg5) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5);
	}

	public static NumericRequest createWithTextPair(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static NumericRequest createWithTextTriple(RequestManager manager, int requestCode, String arg2, String arg3, String arg4) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4);
	}

	public static NumericRequest createWithThreeTexts(RequestManager manager, int requestCode, String arg2, String arg3, String arg4) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4);
	}

	public static NumericRequest createWithTwoTexts(RequestManager manager, int requestCode, String arg2, String arg3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3);
	}

	public static NumericRequest createWithUserPaging(RequestManager manager, int requestCode, String arg2, String arg3, int arg4, int arg5, int arg6, int arg7) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5, arg6, arg7);
	}

	public static NumericRequest createWithUserQuery(RequestManager manager, int requestCode, String arg2, String arg3, int arg4, int arg5, int arg6, int arg7, String arg8, String arg9, String arg10) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
	}
}
