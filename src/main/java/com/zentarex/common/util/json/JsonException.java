package com.zentarex.common.util.json;

import org.json.JSONException;

/**
 * Malformed JSON text, or a missing or mistyped value.
 */
public class JsonException extends JSONException {

	public JsonException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
