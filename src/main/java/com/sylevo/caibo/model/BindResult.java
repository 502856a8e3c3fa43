package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the card binding result. After the reply id come the system time and then, in order, code.
 */
public class BindResult {
	public String systemTime;
	public byte code;

	/**
	 * Returns null when the stream ends early.
	 */
	public static BindResult parse(DataInputStream dis, short id) {
		BindResult result = new BindResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = dis.readByte();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
