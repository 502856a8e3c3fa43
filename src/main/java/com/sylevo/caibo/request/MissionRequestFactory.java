package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.item.RequestItem;

/**
 * The missed-numbers (遗漏) data request of a number lottery: the user, the lottery id and the
 * window of issues (start, count).
 */
public class MissionRequestFactory {

	public static RequestItem create(MessageHandler handler, String userName, String lotteryId, int start, int count) {
		return new RequestItem(0, "MissionRequestFactory.create", handler, userName, lotteryId, start, count);
	}
}
