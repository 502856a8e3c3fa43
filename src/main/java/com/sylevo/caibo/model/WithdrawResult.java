package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the withdrawal result. After the reply id come the system time and then, in order, code, message.
 */
public class WithdrawResult {
	public String systemTime;
	public byte code;
	public String message;

	/**
	 * Returns null when the stream ends early.
	 */
	public static WithdrawResult parse(DataInputStream dis, short id) {
		WithdrawResult result = new WithdrawResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = dis.readByte();
			result.message = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
