package com.sylevo.app.model;

import com.sylevo.core.response.StringListResponse;
import java.io.DataInputStream;

/**
 * Reply 1549: the beidan dan codes / recommendations, a list of texts (see StringListResponse;
 * BeiDanDataUpdateHandler takes it as one).
 */
public class Response1549 extends StringListResponse {

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1549 parse(DataInputStream dis, short id) {
		Response1549 result = new Response1549();
		return read(result, dis) ? result : null;
	}
}
