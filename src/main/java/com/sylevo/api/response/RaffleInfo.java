package com.sylevo.api.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1598: the result of one raffle draw. After the reply id come the system time and the fields in the order below.
 */
public class RaffleInfo {
	public String systemTime;
	public String code;
	public String message;
	public int prizeType;
	public String prizeIndex;
	public int integral;
	public int raffleCount;
	public String rank;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getPrizeType() {
		return prizeType;
	}

	public String getPrizeIndex() {
		return prizeIndex;
	}

	public int getIntegral() {
		return integral;
	}

	public int getRaffleCount() {
		return raffleCount;
	}

	public String getRank() {
		return rank;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static RaffleInfo parse(DataInputStream dis, short id) {
		RaffleInfo result = new RaffleInfo();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = StreamUtil.readString(dis);
			result.message = StreamUtil.readString(dis);
			result.prizeType = dis.readInt();
			result.prizeIndex = StreamUtil.readString(dis);
			result.integral = dis.readInt();
			result.raffleCount = dis.readInt();
			result.rank = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
