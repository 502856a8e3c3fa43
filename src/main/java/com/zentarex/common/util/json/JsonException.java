package com.zentarex.common.util.json;

/**
 * Malformed JSON text, or a missing or mistyped value.
 */
public class JsonException extends RuntimeException {

	public JsonException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
