package com.sylevo.protocol.response;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the purchase result ("0000" = success). After the reply id come the system time and then, in order, code, message.
 */
public class PurchaseResult {
	public String systemTime;
	public String code;
	public String message;

	/**
	 * Returns null when the stream ends early.
	 */
	public static PurchaseResult parse(DataInputStream dis, short id) {
		PurchaseResult result = new PurchaseResult();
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
