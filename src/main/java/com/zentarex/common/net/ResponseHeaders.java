package com.zentarex.common.net;

import java.util.List;
import java.util.Map;

/**
 * The header fields of a reply; names compare without regard to case.
 */
public class ResponseHeaders {

	private final Map<String, List<String>> fields;

	public ResponseHeaders(Map<String, List<String>> fields) {
		this.fields = fields;
	}

	public String getHeader(String name) {
		if (fields == null) {
			return null;
		}
		for (Map.Entry<String, List<String>> e : fields.entrySet()) {
			if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
				return e.getValue().get(0);
			}
		}
		return null;
	}
}
