package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1590: only the system time follows the reply id.
 */
public class TrackQueryResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static TrackQueryResult parse(DataInputStream dis, short id) {
		TrackQueryResult result = new TrackQueryResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
