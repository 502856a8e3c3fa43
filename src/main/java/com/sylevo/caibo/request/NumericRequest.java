/*
 * Builds caibo service requests whose method name is the request code written as decimal text, so
 * a request made here is told apart only by its code and its positional parameters. It can also
 * add an optional "extraParam" to the JSON parameters. Each factory passes its arguments to the
 * GenericRequest constructor in the order given, with ints boxed as Integer objects. Should this
 * method name reach ReplyReader.typeOf, a numeric text matches no METHOD_TYPES key, so the answer
 * type comes from TYPES by code alone, or is the raw JSON when the code is unlisted.
 */
package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with NumericRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class NumericRequest extends GenericRequest {

	/** Sent as the parameter "extraParam" when set before the request is queued. */
	public String extraParam;

	/**
	 * Protected, so instances come from the static factories below or from subclasses.
	 */
	protected NumericRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	/**
	 * Lets the superclass fill the parameters first, then adds extraParam. Since org.json's put
	 * replaces an existing key, any "extraParam" the superclass wrote is overwritten here. A null
	 * field leaves the object as the superclass built it.
	 */
	@Override
	void addParams(org.json.JSONObject parameters) throws org.json.JSONException {
		super.addParams(parameters);
		if (extraParam != null) {
			parameters.put("extraParam", extraParam);
		}
	}

	/**
	 * Sends no parameters beyond the code. createBlank and createDefault build the same request.
	 */
	public static NumericRequest create(RequestManager manager, int requestCode) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static NumericRequest createBlank(RequestManager manager, int requestCode) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static NumericRequest createDefault(RequestManager manager, int requestCode) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static NumericRequest createWithIndex(RequestManager manager, int requestCode, int p1) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static NumericRequest createWithInt(RequestManager manager, int requestCode, int p1) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	/**
	 * Example: createWithIntPair(m, 305, 3, 7) gives method "305" with parameters [3, 7], and
	 * ReplyReader maps code 305 to Match.
	 */
	public static NumericRequest createWithIntPair(RequestManager manager, int requestCode, int p1, int p2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static NumericRequest createWithIntPairText(RequestManager manager, int requestCode, int p1, int p2, String p3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static NumericRequest createWithIntRange(RequestManager manager, int requestCode, int p1, int p2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static NumericRequest createWithNumber(RequestManager manager, int requestCode, int p1) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static NumericRequest createWithText(RequestManager manager, int requestCode, String p1) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static NumericRequest createWithTextInt(RequestManager manager, int requestCode, String p1, int p2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static NumericRequest createWithTextIntPair(RequestManager manager, int requestCode, String p1, int p2, int p3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static NumericRequest createWithTextIntPairText(RequestManager manager, int requestCode, String p1, int p2, int p3, String p4) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static NumericRequest createWithTextIntsText(RequestManager manager, int requestCode, String p1, int p2, int p3, String p4) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static NumericRequest createWithTextPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static NumericRequest createWithTextTriple(RequestManager manager, int requestCode, String p1, String p2, String p3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static NumericRequest createWithThreeTexts(RequestManager manager, int requestCode, String p1, String p2, String p3) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static NumericRequest createWithTwoTexts(RequestManager manager, int requestCode, String p1, String p2) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	/**
	 * Passes six parameters, two texts then four ints, in exactly this order; position in the
	 * varargs array is all that tells them apart.
	 */
	public static NumericRequest createWithUserPaging(RequestManager manager, int requestCode, String p1, String p2, int p3, int p4, int p5, int p6) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6);
	}

	/**
	 * Passes eleven parameters: the six of createWithUserPaging in the same order, then three more
	 * texts.
	 */
	public static NumericRequest createWithUserQuery(RequestManager manager, int requestCode, String p1, String p2, int p3, int p4, int p5, int p6, String p7, String p8, String p9) {
		return new NumericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6, p7, p8, p9);
	}
}
