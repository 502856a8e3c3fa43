/*
 * Wraps org.json's JSONStringer so that a builder call made out of order fails as JsonException.
 * Each step returns this JsonStringer, so chained calls keep using the wrapping methods.
 */
package com.zentarex.common.util.json;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Writes JSON text step by step; errors in the order of calls come as JsonException.
 */
public class JsonStringer extends JSONStringer {

	@Override
	public JsonStringer object() throws JsonException {
		try {
			super.object();
			return this;
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public JsonStringer endObject() throws JsonException {
		try {
			super.endObject();
			return this;
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public JsonStringer key(String name) throws JsonException {
		try {
			super.key(name);
			return this;
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public JsonStringer value(Object value) throws JsonException {
		try {
			super.value(value);
			return this;
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}
}
