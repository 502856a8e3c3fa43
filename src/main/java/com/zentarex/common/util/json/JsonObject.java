package com.zentarex.common.util.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object (org.json) whose getters report failures as JsonException and hand nested
 * values back as JsonObject / JsonArray; getJsonObject / getJsonArray give null for a missing key.
 */
public class JsonObject extends JSONObject {

	public JsonObject() {
	}

	public JsonObject(String json) throws JsonException {
		super(parse(json));
	}

	private static Map<String, Object> parse(String json) throws JsonException {
		try {
			JSONObject parsed = new JSONObject(json);
			Map<String, Object> values = new LinkedHashMap<String, Object>();
			for (Iterator<String> it = parsed.keys(); it.hasNext();) {
				String key = it.next();
				values.put(key, parsed.get(key));
			}
			return values;
		} catch (JSONException e) {
			throw new JsonException(e);
		} catch (NullPointerException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public String getString(String name) throws JsonException {
		try {
			return super.getString(name);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public int getInt(String name) throws JsonException {
		try {
			return super.getInt(name);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonObject getJsonObject(String name) throws JsonException {
		try {
			return isNull(name) ? null : new JsonObject(super.getJSONObject(name).toString());
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	/** The array under name; null when it is missing or null, as the callers check. */
	public JsonArray getJsonArray(String name) throws JsonException {
		return isNull(name) ? null : getArray(name);
	}

	/** The array under name; a missing one is a JsonException, as its callers catch. */
	public JsonArray getArray(String name) throws JsonException {
		try {
			return new JsonArray(super.getJSONArray(name).toString());
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	@Override
	public JsonObject put(String name, Object value) throws JsonException {
		try {
			super.put(name, value);
			return this;
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}
}
