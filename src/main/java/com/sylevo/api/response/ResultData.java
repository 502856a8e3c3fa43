package com.sylevo.api.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1602: result code ("0000" ok) and message of saving the prize address.
 */
public class ResultData {
	public String systemTime;
	public String code;
	public String message;

	public String getCode() {
		return code;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static ResultData parse(DataInputStream dis, short id) {
		ResultData result = new ResultData();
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
}
