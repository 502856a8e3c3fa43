/*
 * Parses a JSON string with Gson and returns it as a JsonObject, or null for empty input or a JSON
 * null.
 */
package com.pridavio.expert.recommend.app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtils {
  public static JsonObject parseJsonObject(String json) {
    // Only the exact empty string short-circuits; whitespace still goes to the parser.
    if ("".equals(json)) {
      return null;
    }
    JsonParser jsonParser = new JsonParser();
    JsonElement jsonElement = jsonParser.parse(json);
    // Covers input that is the literal null.
    if (jsonElement.isJsonNull()) {
      return null;
    }
    // Throws IllegalStateException when the top-level value is an array or primitive rather than
    // an object.
    return jsonElement.getAsJsonObject();
  }
}
