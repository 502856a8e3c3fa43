package com.sylevo.protocol.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1637: result (code 0 ok) and message of exchanging points for a gift.
 */
public class GiftExchangeResponse {
	public String systemTime;
	public int code;
	public String message;

	/**
	 * Returns null when the stream ends early.
	 */
	public static GiftExchangeResponse parse(DataInputStream dis, short id) {
		GiftExchangeResponse result = new GiftExchangeResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = dis.readInt();
			result.message = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
