package com.sylevo.app.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1241: only the system time follows the reply id.
 */
public class LotteryInfoResponse {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static LotteryInfoResponse parse(DataInputStream dis, short id) {
		LotteryInfoResponse result = new LotteryInfoResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
