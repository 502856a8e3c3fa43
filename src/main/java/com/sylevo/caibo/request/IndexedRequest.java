/*
 * Builds requests from factories that take the request code from the caller, send it in decimal as
 * methodName, and pass two or three texts as p1, p2, p3. All other behaviour is GenericRequest's.
 */
package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;

/**
 * Requests of the caibo service API built with IndexedRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class IndexedRequest extends GenericRequest {

	protected IndexedRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	/**
	 * createWithTextPair and createWithTwoTexts build identical calls.
	 */
	public static IndexedRequest createWithTextPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new IndexedRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static IndexedRequest createWithTextTriple(RequestManager manager, int requestCode, String p1, String p2, String p3) {
		return new IndexedRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static IndexedRequest createWithTwoTexts(RequestManager manager, int requestCode, String p1, String p2) {
		return new IndexedRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}
}
