package com.sylevo.data.response;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the share upload result. After the reply id come the system time and then, in order, code, message.
 */
public class ShareUploadResult {
	public String systemTime;
	public String code;
	public String message;

	/**
	 * Returns null when the stream ends early.
	 */
	public static ShareUploadResult parse(DataInputStream dis, short id) {
		ShareUploadResult result = new ShareUploadResult();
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
