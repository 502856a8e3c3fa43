package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the card request result (0 = success). After the reply id come the system time and then, in order, resultCode, errorMessage.
 */
public class BankCardResponse {
	public String systemTime;
	public byte resultCode;
	public String errorMessage;

	/**
	 * Returns null when the stream ends early.
	 */
	public static BankCardResponse parse(DataInputStream dis, short id) {
		BankCardResponse result = new BankCardResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.resultCode = dis.readByte();
			result.errorMessage = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
