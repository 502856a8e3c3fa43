/*
 * Builds, sends and decodes one JSON-API call of the caibo service. A factory fixes the request
 * code, the methodName string and the positional arguments. execute builds the URL through
 * buildUrl, which calls the overridable addParams, and hands an HttpRequest to sendRequest.
 * onReceive later turns the reply bytes into exactly one postResult or postError call.
 * ContentRequest overrides addParams to append a "content" field.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.ServerConfig;
import com.sylevo.caibo.item.RequestItem;
import com.sylevo.caibo.item.SubmitItem;
import com.zentarex.common.http.HttpRequest;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.net.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * One request of the caibo service API, sent the way the app's JSON API takes calls:
 * GET .../mobileClientApi.action?accessSecretData={"serviceName":"caibo","methodName":M,
 * "parameters":{"p1":..,"p2":..}}. M is the request code (or Class.factory for the requests whose
 * factory fixes it), the parameters are the factory's arguments in order. The answer is a JSON
 * object (or array); ReplyReader reads it into what the screens take for the request code and it
 * reaches the callback with status 0 (what = 0, requestId = the request code, arg2 = the answer's
 * "status" number or -1); an answer that cannot be read goes out as status 603. A refusal, an
 * object answer whose "status" (else "code") is -1, goes out as status -1 with the answer's "msg"
 * (or "message") text, as the screens read the server's refusals.
 */
public class GenericRequest extends RequestTask {

	/** Request code of the draw hall: its answer is a JSON array of the lotteries' latest draws. */
	static final int DRAW_HALL = 352;

	static final String API_URL = "http://mapi.caibo.example/servlet/mobileClientApi.action";

	/**
	 * Sent as methodName and also handed to ReplyReader.read. It is the decimal request code for
	 * most factories, or a fixed Class.factory string.
	 */
	private final String method;
	/**
	 * Positional arguments; the one at index i goes out under the key "p" followed by i+1.
	 */
	private final Object[] params;

	protected GenericRequest(RequestManager manager, int requestCode, String method, Object... params) {
		super(manager, requestCode);
		this.method = method;
		this.params = params;
	}

	/**
	 * Writes each argument under p1, p2, ... in order. A null becomes JSON null and anything else
	 * its String.valueOf text, so numbers and booleans are sent as strings. For example, ("alice",
	 * 3, null) gives {"p1":"alice","p2":"3","p3":null}. An override must call this first or the
	 * positional keys are lost.
	 */
	void addParams(JSONObject parameters) throws JSONException {
		for (int i = 0; i < params.length; i++) {
			parameters.put("p" + (i + 1), params[i] == null ? JSONObject.NULL : String.valueOf(params[i]));
		}
	}

	/**
	 * Nests the parameters under serviceName "caibo" and methodName. It then URL-encodes the whole
	 * JSON text as UTF-8 and appends it as the single accessSecretData query value, since braces,
	 * quotes and argument characters cannot appear raw in a query. A JSONException from addParams
	 * propagates to execute.
	 */
	String buildUrl() throws Exception {
		JSONObject parameters = new JSONObject();
		addParams(parameters);
		JSONObject call = new JSONObject();
		call.put("serviceName", "caibo");
		call.put("methodName", method);
		call.put("parameters", parameters);
		return ServerConfig.host(API_URL) + "?accessSecretData=" + URLEncoder.encode(call.toString(), "UTF-8");
	}

	@Override
	public void execute() {
		try {
			// A failure while building the URL goes to onException, and nothing is sent.
			sendRequest(new HttpRequest(buildUrl(), null));
		} catch (Exception e) {
			onException(e);
		}
	}

	@Override
	public void onReceive(byte[] data) {
		try {
			String text = new String(data, "UTF-8");
			// Only text whose first non-blank character is { is parsed as an object for the
			// refusal test. Array answers, such as the DRAW_HALL one, skip straight to
			// ReplyReader. Malformed object text throws here and ends as status 603.
			JSONObject o = text.trim().startsWith("{") ? new JSONObject(text) : null;
			// Checks "status" if that key exists, else "code". optString gives "" for a missing
			// key, so an object with neither key is not a refusal. The trim lets a padded " -1"
			// match.
			if (o != null && "-1".equals(o.optString(o.has("status") ? "status" : "code").trim())) {
				// The text is "msg" when present, else "message", else an empty string.
				postError(-1, getTaskId(), -1, o.optString("msg", o.optString("message")));
				return;
			}
			// Both the status number and the decoded answer come from ReplyReader, which receives
			// the task id, methodName and raw text.
			postResult(0, getTaskId(), ReplyReader.status(text), ReplyReader.read(getTaskId(), method, text));
		} catch (Exception e) {
			// Any exception from decoding, parsing or ReplyReader becomes status 603 with the
			// exception's message, which can be null.
			postError(603, getTaskId(), -1, e.getMessage());
		}
	}

	/** The methodName this request goes out with. */
	public String getMethod() {
		return method;
	}

	/**
	 * create, createBasic, createBlank, createDefault and createPlain build identical calls: the
	 * decimal request code as methodName and no parameters. For example, code 352 goes out as
	 * methodName "352" with an empty parameters object.
	 */
	public static GenericRequest create(RequestManager manager, int requestCode) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static GenericRequest createBasic(RequestManager manager, int requestCode) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static GenericRequest createBlank(RequestManager manager, int requestCode) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static GenericRequest createDefault(RequestManager manager, int requestCode) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	/**
	 * Request code, methodName and arguments all come from the item rather than from the code.
	 */
	public static GenericRequest createFromItem(RequestManager manager, RequestItem item) {
		return new GenericRequest(manager, item.getRequestCode(), item.getMethod(), item.getParams());
	}

	/**
	 * In each factory from here on, methodName is the given code in decimal and the remaining
	 * arguments become p1, p2, ... in order.
	 */
	public static GenericRequest createFromParts(RequestManager manager, int requestCode, String p1, String p2) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static GenericRequest createFromSubmitItem(RequestManager manager, SubmitItem item) {
		return new GenericRequest(manager, item.getRequestCode(), item.getMethod(), item.getParams());
	}

	public static GenericRequest createPlain(RequestManager manager, int requestCode) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode));
	}

	public static GenericRequest createWithArg(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static GenericRequest createWithCode(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static GenericRequest createWithEightTexts(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6, p7, p8);
	}

	public static GenericRequest createWithFifteenTexts(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
	}

	public static GenericRequest createWithFourTexts(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static GenericRequest createWithId(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	/**
	 * The int arguments go out as text, so p1 = 2 becomes "2".
	 */
	public static GenericRequest createWithIntPairTexts(RequestManager manager, int requestCode, int p1, int p2, String p3, String p4) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static GenericRequest createWithIntTexts(RequestManager manager, int requestCode, int p1, String p2, String p3, String p4) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static GenericRequest createWithKey(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static GenericRequest createWithKeyPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static GenericRequest createWithName(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static GenericRequest createWithParam(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static GenericRequest createWithSevenTexts(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4, String p5, String p6, String p7) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6, p7);
	}

	public static GenericRequest createWithSixFields(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4, String p5, String p6) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6);
	}

	public static GenericRequest createWithSixTexts(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4, String p5, String p6) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6);
	}

	public static GenericRequest createWithText(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}

	public static GenericRequest createWithTextInt(RequestManager manager, int requestCode, String p1, int p2) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static GenericRequest createWithTextIntPair(RequestManager manager, int requestCode, String p1, int p2, int p3) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static GenericRequest createWithTextIntRange(RequestManager manager, int requestCode, String p1, int p2, int p3) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static GenericRequest createWithTextPair(RequestManager manager, int requestCode, String p1, String p2) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static GenericRequest createWithTextQuad(RequestManager manager, int requestCode, String p1, String p2, String p3, String p4) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4);
	}

	public static GenericRequest createWithTextTriple(RequestManager manager, int requestCode, String p1, String p2, String p3) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	/**
	 * Six keys: three texts, then the ints p4 and p5 as text, then p6.
	 */
	public static GenericRequest createWithTextsPaged(RequestManager manager, int requestCode, String p1, String p2, String p3, int p4, int p5, String p6) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3, p4, p5, p6);
	}

	public static GenericRequest createWithThreeTexts(RequestManager manager, int requestCode, String p1, String p2, String p3) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2, p3);
	}

	public static GenericRequest createWithTwoTexts(RequestManager manager, int requestCode, String p1, String p2) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1, p2);
	}

	public static GenericRequest createWithValue(RequestManager manager, int requestCode, String p1) {
		return new GenericRequest(manager, requestCode, String.valueOf(requestCode), p1);
	}
}
