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

	public static ContentRequest createForTweet(RequestManager manager, String arg1, int arg2, Tweet arg3, String arg4, String arg5) {
		return new ContentRequest(manager, 0, "ContentRequest.createForTweet", arg1, arg2, arg3 == null ? null : arg3.mTweetID, arg4, arg5);
	}

	public static ContentRequest createWithFiveTexts(RequestManager manager, String arg1, String arg2, String arg3, String arg4, String arg5) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithFiveTexts", arg1, arg2, arg3, arg4, arg5);
	}

	public static ContentRequest createWithId(RequestManager manager, String arg1) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithId", arg1);
	}

	public static ContentRequest createWithKey(RequestManager manager, String arg1) {
		return new ContentRequest(manager, 103, "ContentRequest.createWithKey", arg1);
	}

	public static ContentRequest createWithKeyTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new ContentRequest(manager, 773, "ContentRequest.createWithKeyTriple", arg1, arg2, arg3);
	}

	public static ContentRequest createWithMap(RequestManager manager, String arg1, HashMap<String, String> arg2) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithMap", arg1, arg2);
	}

	public static ContentRequest createWithName(RequestManager manager, String arg1) {
		return new ContentRequest(manager, 290, "ContentRequest.createWithName", arg1);
	}

	public static ContentRequest createWithParamTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new ContentRequest(manager, 775, "ContentRequest.createWithParamTriple", arg1, arg2, arg3);
	}

	public static ContentRequest createWithSevenTexts(RequestManager manager, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
		return new ContentRequest(manager, 386, "ContentRequest.createWithSevenTexts", arg1, arg2, arg3, arg4, arg5, arg6, arg7);
	}

	public static ContentRequest createWithSixTexts(RequestManager manager, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithSixTexts", arg1, arg2, arg3, arg4, arg5, arg6);
	}

	public static ContentRequest createWithText(RequestManager manager, String arg1) {
		return new ContentRequest(manager, 824, "ContentRequest.createWithText", arg1);
	}

	public static ContentRequest createWithTextPair(RequestManager manager, String arg1, String arg2) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTextPair", arg1, arg2);
	}

	public static ContentRequest createWithTextPairFlag(RequestManager manager, String arg1, String arg2, boolean arg3) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTextPairFlag", arg1, arg2, arg3);
	}

	public static ContentRequest createWithTextQuad(RequestManager manager, String arg1, String arg2, String arg3, String arg4) {
		return new ContentRequest(manager, 99, "ContentRequest.createWithTextQuad", arg1, arg2, arg3, arg4);
	}

	public static ContentRequest createWithTextTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTextTriple", arg1, arg2, arg3);
	}

	public static ContentRequest createWithThreeTexts(RequestManager manager, String arg1, String arg2, String arg3) {
		return new ContentRequest(manager, 772, "ContentRequest.createWithThreeTexts", arg1, arg2, arg3);
	}

	public static ContentRequest createWithTwoTexts(RequestManager manager, String arg1, String arg2) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTwoTexts", arg1, arg2);
	}

	public static ContentRequest createWithTwoTextsFlag(RequestManager manager, String arg1, String arg2, boolean arg3) {
		return new ContentRequest(manager, 0, "ContentRequest.createWithTwoTextsFlag", arg1, arg2, arg3);
	}

	public static ContentRequest createWithValueTriple(RequestManager manager, String arg1, String arg2, String arg3) {
		return new ContentRequest(manager, 774, "ContentRequest.createWithValueTriple", arg1, arg2, arg3);
	}
}
