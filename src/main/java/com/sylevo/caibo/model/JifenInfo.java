package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1601: the user's points and raffle settings. After the reply id come the system time and the fields in the order below.
 */
public class JifenInfo {
	public String systemTime;
	public String points;
	public String integral;
	public String raffleCount;
	public String consumePoints;
	public String exchangeLimit;
	public String prizeNames;
	public String detail;

	/**
	 * Returns null when the stream ends early.
	 */
	public static JifenInfo parse(DataInputStream dis, short id) {
		JifenInfo result = new JifenInfo();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.points = StreamUtil.readString(dis);
			result.integral = StreamUtil.readString(dis);
			result.raffleCount = StreamUtil.readString(dis);
			result.consumePoints = StreamUtil.readString(dis);
			result.exchangeLimit = StreamUtil.readString(dis);
			result.prizeNames = StreamUtil.readString(dis);
			result.detail = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
