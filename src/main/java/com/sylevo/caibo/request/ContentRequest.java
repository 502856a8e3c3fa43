/*
 * Holds requests whose factories fix both the request code and a "ContentRequest.factory"
 * methodName, plus a public constructor that uses the decimal code as methodName. Each factory's
 * arguments go out as p1, p2, ... through GenericRequest, and replies take the same decode path.
 * The one addition is the mutable content field, which addParams appends after the positional keys
 * while buildUrl runs inside execute. A value set after that point does not reach that send.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.db.Tweet;
import com.zentarex.common.net.RequestManager;
import java.util.HashMap;

/**
 * Requests of the caibo service API built with ContentRequest's factories; see GenericRequest for how they
 * are sent and answered.
 */
public class ContentRequest extends GenericRequest {

	/** Sent as the parameter "content" when set before the request is queued. */
	public String content;

	/**
	 * Uses the request code in decimal as methodName and passes no positional arguments, so
	 * content, if set, is the only parameter. For example, code 7 sends methodName "7" with
	 * parameters {"content": ...}.
	 */
	public ContentRequest(RequestManager manager, int requestCode) {
		this(manager, requestCode, String.valueOf(requestCode));
	}

	protected ContentRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode, method, params);
	}

	@Override
	void addParams(org.json.JSONObject parameters) throws org.json.JSONException {
		super.addParams(parameters);
		if (content != null) {
			parameters.put("content", content);
		}
	}

	/**
	 * Sends the tweet's mTweetID text as p3, or JSON null when tweet is null. The int p2 goes out
	 * as its decimal text.
	 */
	public static ContentRequest createForTweet(RequestManager manager, String p1, int p2, Tweet tweet, String p4, String p5) {
		return new ContentRequest(manager, 0, "ContentRequest.createForTweet", p1, p2, tweet == null ? null : tweet.mTweetID, p4, p5);
	}

	public static ContentRequest createWithFiveTexts(RequestManager manager, String p1, String p2, String p3, String p4, String p5) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithFiveTexts", p1, p2, p3, p4, p5);
	}

	public static ContentRequest createWithId(RequestManager manager, String p1) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithId", p1);
	}

	public static ContentRequest createWithKey(RequestManager manager, String p1) {
		// Example: createWithKey(m, "k") gives request code 103, methodName
		// "ContentRequest.createWithKey" and parameters {"p1":"k"}.
		return new ContentRequest(manager, 103, "ContentRequest.createWithKey", p1);
	}

	public static ContentRequest createWithKeyTriple(RequestManager manager, String p1, String p2, String p3) {
		return new ContentRequest(manager, 773, "ContentRequest.createWithKeyTriple", p1, p2, p3);
	}

	/**
	 * The map becomes p2 as HashMap.toString text such as {k=v}, not a nested JSON object. Its
	 * entry order is not fixed.
	 */
	public static ContentRequest createWithMap(RequestManager manager, String p1, HashMap<String, String> p2) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithMap", p1, p2);
	}

	public static ContentRequest createWithName(RequestManager manager, String p1) {
		return new ContentRequest(manager, 290, "ContentRequest.createWithName", p1);
	}

	public static ContentRequest createWithParamTriple(RequestManager manager, String p1, String p2, String p3) {
		return new ContentRequest(manager, 775, "ContentRequest.createWithParamTriple", p1, p2, p3);
	}

	public static ContentRequest createWithSevenTexts(RequestManager manager, String p1, String p2, String p3, String p4, String p5, String p6, String p7) {
		return new ContentRequest(manager, 386, "ContentRequest.createWithSevenTexts", p1, p2, p3, p4, p5, p6, p7);
	}

	public static ContentRequest createWithSixTexts(RequestManager manager, String p1, String p2, String p3, String p4, String p5, String p6) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithSixTexts", p1, p2, p3, p4, p5, p6);
	}

	public static ContentRequest createWithText(RequestManager manager, String p1) {
		return new ContentRequest(manager, 824, "ContentRequest.createWithText", p1);
	}

	public static ContentRequest createWithTextPair(RequestManager manager, String p1, String p2) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTextPair", p1, p2);
	}

	/**
	 * The boolean p3 goes out as the text "true" or "false".
	 */
	public static ContentRequest createWithTextPairFlag(RequestManager manager, String p1, String p2, boolean p3) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTextPairFlag", p1, p2, p3);
	}

	public static ContentRequest createWithTextQuad(RequestManager manager, String p1, String p2, String p3, String p4) {
		return new ContentRequest(manager, 99, "ContentRequest.createWithTextQuad", p1, p2, p3, p4);
	}

	public static ContentRequest createWithTextTriple(RequestManager manager, String p1, String p2, String p3) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTextTriple", p1, p2, p3);
	}

	public static ContentRequest createWithThreeTexts(RequestManager manager, String p1, String p2, String p3) {
		return new ContentRequest(manager, 772, "ContentRequest.createWithThreeTexts", p1, p2, p3);
	}

	public static ContentRequest createWithTwoTexts(RequestManager manager, String p1, String p2) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTwoTexts", p1, p2);
	}

	public static ContentRequest createWithTwoTextsFlag(RequestManager manager, String p1, String p2, boolean p3) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTwoTextsFlag", p1, p2, p3);
	}

	public static ContentRequest createWithValueTriple(RequestManager manager, String p1, String p2, String p3) {
		return new ContentRequest(manager, 774, "ContentRequest.createWithValueTriple", p1, p2, p3);
	}
}
