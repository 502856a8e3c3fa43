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

	public static TableRequest createWithTable(RequestManager manager, String arg1, Hashtable arg2) {
		return new TableRequest(manager, 363, "TableRequest.createWithTable", arg1, arg2);
	}

	public static TableRequest createWithTextQuad(RequestManager manager, String arg1, String arg2, String arg3, String arg4) {
		return new TableRequest(manager, 116, "TableRequest.createWithTextQuad", arg1, arg2, arg3, arg4);
	}

	public static TableRequest createWithTextTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new TableRequest(manager, 114, "TableRequest.createWithTextTriple", arg1, arg2, arg3);
	}

	public static TableRequest createWithThreeTexts(RequestManager manager, String arg1, String arg2, String arg3) {
		return new TableRequest(manager, 0, "TableRequest.createWithThreeTexts", arg1, arg2, arg3);
	}
}
