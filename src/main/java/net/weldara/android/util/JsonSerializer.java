package net.weldara.android.util;

import com.google.gson.Gson;

/**
 * JSON to and from objects (Gson), one shared instance.
 */
public class JsonSerializer {

    private static final JsonSerializer INSTANCE = new JsonSerializer();

    private final Gson gson = new Gson();

    public static JsonSerializer getInstance() {
        return INSTANCE;
    }

    /** Null when the text is not the JSON of the type. */
    public <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
