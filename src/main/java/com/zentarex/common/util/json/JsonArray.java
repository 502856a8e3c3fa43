/*
 * Wraps org.json's JSONArray so that parse and getter failures come out as the unchecked
 * JsonException, and nested values come back as JsonObject or JsonArray. The String constructor
 * first parses into a plain list, then hands that list to the superclass list constructor.
 */
package com.zentarex.common.util.json;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array (org.json) whose getters report failures as JsonException and hand nested values
 * back as JsonObject / JsonArray.
 */
public class JsonArray extends JSONArray {

	public JsonArray() {
	}

	public JsonArray(String json) throws JsonException {
		super(parse(json));
	}

	private static List<Object> parse(String json) throws JsonException {
		try {
			JSONArray parsed = new JSONArray(json);
			List<Object> values = new ArrayList<Object>();
			for (int i = 0; i < parsed.length(); i++) {
				values.add(parsed.get(i));
			}
			return values;
		} catch (JSONException e) {
			throw new JsonException(e);
		} catch (NullPointerException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public Object get(int index) throws JsonException {
		try {
			Object value = super.get(index);
			// A nested value is copied by writing it to text and parsing that again. The returned
			// JsonObject or JsonArray is therefore new, and changes to it do not reach this array.
			return value instanceof org.json.JSONObject ? new JsonObject(value.toString())
					: value instanceof JSONArray ? new JsonArray(value.toString()) : value;
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public String getString(int index) throws JsonException {
		try {
			return super.getString(index);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonObject getJsonObject(int index) throws JsonException {
		try {
			return new JsonObject(super.getJSONObject(index).toString());
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonArray getJsonArray(int index) throws JsonException {
		try {
			return new JsonArray(super.getJSONArray(index).toString());
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}
}
