/*
 * Builds caibo service requests with a fixed code per factory and "TableRequest.<name>" as the
 * method name. None of these names is in METHOD_TYPES, so answers are typed by code.
 */
package com.sylevo.caibo.request;

import com.zentarex.common.net.RequestManager;
import java.util.Hashtable;

/**
 * Requests of the caibo service API built with TableRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class TableRequest extends GenericRequest {

	protected TableRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	/**
	 * Code 363 has no TYPES entry, so its answer comes back as raw JSON. The Hashtable goes as the
	 * second parameter.
	 */
	public static TableRequest createWithTable(RequestManager manager, String p1, Hashtable p2) {
		return new TableRequest(manager, 363, "TableRequest.createWithTable", p1, p2);
	}

	/**
	 * Code 116 here and code 114 below both read into UserInfo.
	 */
	public static TableRequest createWithTextQuad(RequestManager manager, String p1, String p2, String p3, String p4) {
		return new TableRequest(manager, 116, "TableRequest.createWithTextQuad", p1, p2, p3, p4);
	}

	public static TableRequest createWithTextTriple(RequestManager manager, String p1, String p2, String p3) {
		return new TableRequest(manager, 114, "TableRequest.createWithTextTriple", p1, p2, p3);
	}

	public static TableRequest createWithThreeTexts(RequestManager manager, String p1, String p2, String p3) {
		return new TableRequest(manager, 0, "TableRequest.createWithThreeTexts", p1, p2, p3);
	}
}
