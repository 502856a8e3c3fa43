package com.sylevo.caibo.model;

import com.sylevo.core.response.StringListResponse;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply 1535 / 1558 / 1618: the bet total and bonus texts (after the reply id: system time,
 * totalText, bonusText). Reply 1627 (reply id 2627, bonus optimisation) is a list of texts instead
 * (system time, short n, n x item "no||AxB||count||singleBonus||theoryBonus"), read into items as
 * StringListResponse, which BonusOptimizeActivity takes it as.
 */
public class BetQueryResult extends StringListResponse {
	public String totalText;
	public String bonusText;

	/**
	 * Returns null when the stream ends early.
	 */
	public static BetQueryResult parse(DataInputStream dis, short id) {
		BetQueryResult result = new BetQueryResult();
		if (id == 2627) {
			return read(result, dis) ? result : null;
		}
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
