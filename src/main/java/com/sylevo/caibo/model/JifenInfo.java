package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1601: the user's points and raffle settings. After the reply id come the system time and the fields in the order below.
 */
public class JifenInfo {
	public String systemTime;
	public String points;
	public int integral;
	public int raffleCount;
	public String consumePoints;
	public String exchangeLimit;
	public ArrayList<String> prizeNames = new ArrayList<String>();
	public String detail;

	/**
	 * Returns null when the stream ends early.
	 */
	public static JifenInfo parse(DataInputStream dis, short id) {
		JifenInfo result = new JifenInfo();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.points = StreamUtil.readString(dis);
			result.integral = dis.readInt();
			result.raffleCount = dis.readInt();
			result.consumePoints = StreamUtil.readString(dis);
			result.exchangeLimit = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.prizeNames.add(StreamUtil.readString(dis));
			}
			result.detail = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
