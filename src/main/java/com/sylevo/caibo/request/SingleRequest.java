/*
 * Builds caibo service requests whose method name is the factory's own "SingleRequest.<name>" text
 * and whose request code is fixed per factory, 0 for most of them. The method name lets
 * ReplyReader pick an answer type by factory when the code alone cannot. "SingleRequest.create" is
 * in METHOD_TYPES and reads into IssueInfo[], while the other names are not there, so their code
 * decides. Code 0 has no TYPES entry, so those answers stay raw JSON.
 */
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

	/**
	 * Code 384 maps to an ArrayList of Theme in ReplyReader.TYPES.
	 */
	public static SingleRequest createDefault(RequestManager manager) {
		return new SingleRequest(manager, 384, "SingleRequest.createDefault");
	}

	public static SingleRequest createPlain(RequestManager manager) {
		return new SingleRequest(manager, 0, "SingleRequest.createPlain");
	}

	public static SingleRequest createWithKey(RequestManager manager, String p1) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithKey", p1);
	}

	public static SingleRequest createWithName(RequestManager manager, String p1) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithName", p1);
	}

	/**
	 * Code 388 is read as an ArrayList of PKData.
	 */
	public static SingleRequest createWithText(RequestManager manager, String p1) {
		return new SingleRequest(manager, 388, "SingleRequest.createWithText", p1);
	}

	/**
	 * Code 404 is read as an ArrayList of HotStar.
	 */
	public static SingleRequest createWithTextPair(RequestManager manager, String p1, String p2) {
		return new SingleRequest(manager, 404, "SingleRequest.createWithTextPair", p1, p2);
	}

	public static SingleRequest createWithTextTriple(RequestManager manager, String p1, String p2, String p3) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithTextTriple", p1, p2, p3);
	}

	public static SingleRequest createWithThreeTexts(RequestManager manager, String p1, String p2, String p3) {
		return new SingleRequest(manager, 0, "SingleRequest.createWithThreeTexts", p1, p2, p3);
	}

	/**
	 * Code 373 is a PK page: a HashMap with "issue" text and a "pkdatas" list.
	 */
	public static SingleRequest createWithTwoTexts(RequestManager manager, String p1, String p2) {
		return new SingleRequest(manager, 373, "SingleRequest.createWithTwoTexts", p1, p2);
	}
}
