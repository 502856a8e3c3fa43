package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the result of a request that only reports a code (0 = success). After the reply id come the system time and then, in order, code.
 */
public class ResultStatus {
	public String systemTime;
	public byte code;

	/**
	 * Returns null when the stream ends early.
	 */
	public static ResultStatus parse(DataInputStream dis, short id) {
		ResultStatus result = new ResultStatus();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = dis.readByte();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
