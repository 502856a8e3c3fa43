package com.sylevo.protocol.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the result code and message. After the reply id come the system time and then, in order, code, message.
 */
public class ResultResponse {
	public String systemTime;
	public String code;
	public String message;

	/**
	 * Returns null when the stream ends early.
	 */
	public static ResultResponse parse(DataInputStream dis, short id) {
		ResultResponse result = new ResultResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = StreamUtil.readString(dis);
			result.message = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
