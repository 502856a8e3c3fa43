package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.item.RequestItem;

/**
 * The missed-numbers (遗漏) data request of a number lottery: the user, the lottery id and the
 * window of issues (start, count). Request code 805: answered with ArrayList<DataMissionBall>.
 */
public class MissionRequestFactory {

	public static RequestItem create(MessageHandler handler, String userName, String lotteryId, int start, int count) {
		return new RequestItem(805, "MissionRequestFactory.create", handler, userName, lotteryId, start, count);
	}
}
