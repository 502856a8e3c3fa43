package com.sylevo.protocol.response;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply 1118 / 1125 (card recharge): after the reply id come the system time, a status byte
 * (1 = recharged) and the server's message.
 */
public class RechargeResult {
	public String systemTime;
	public int status;
	public String message;

	public String getMessage() {
		return message;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static RechargeResult parse(DataInputStream dis, short id) {
		RechargeResult result = new RechargeResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.status = dis.readByte();
			result.message = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
