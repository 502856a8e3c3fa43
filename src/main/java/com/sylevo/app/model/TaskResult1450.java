package com.sylevo.app.model;

import com.sylevo.protocol.response.PayUrlResponse;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Parser of reply 1450: after the reply id come the system time and the pay URL.
 */
public class TaskResult1450 extends PayUrlResponse {

	/**
	 * Returns null when the stream ends early.
	 */
	public static TaskResult1450 parse(DataInputStream dis, short id) {
		TaskResult1450 result = new TaskResult1450();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.payUrl = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
