package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply: the bet total and bonus texts. After the reply id come the system time and then, in order, totalText, bonusText.
 */
public class BetQueryResult {
	public String systemTime;
	public String totalText;
	public String bonusText;

	/**
	 * Returns null when the stream ends early.
	 */
	public static BetQueryResult parse(DataInputStream dis, short id) {
		BetQueryResult result = new BetQueryResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.totalText = StreamUtil.readString(dis);
			result.bonusText = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
