package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the result of a submission ("0000" = success). After the reply id come the system time and then, in order, code, message, result.
 */
public class ResultInfo {
	public String systemTime;
	public String code;
	public String message;
	public String result;

	/**
	 * Returns null when the stream ends early.
	 */
	public static ResultInfo parse(DataInputStream dis, short id) {
		ResultInfo result = new ResultInfo();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = StreamUtil.readString(dis);
			result.message = StreamUtil.readString(dis);
			result.result = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
