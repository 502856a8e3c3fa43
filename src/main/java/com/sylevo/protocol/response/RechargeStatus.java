package com.sylevo.protocol.response;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply 1451: the recharge status. After the reply id come the system time and the status byte
 * (1 = recharged).
 */
public class RechargeStatus {
	public String systemTime;
	public int status;

	/**
	 * Returns null when the stream ends early.
	 */
	public static RechargeStatus parse(DataInputStream dis, short id) {
		RechargeStatus result = new RechargeStatus();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.status = dis.readByte();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
