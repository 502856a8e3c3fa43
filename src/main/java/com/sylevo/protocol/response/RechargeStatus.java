package com.sylevo.protocol.response;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the recharge status. After the reply id come the system time and then, in order, status.
 */
public class RechargeStatus {
	public String systemTime;
	public String status;

	/**
	 * Returns null when the stream ends early.
	 */
	public static RechargeStatus parse(DataInputStream dis, short id) {
		RechargeStatus result = new RechargeStatus();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.status = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
