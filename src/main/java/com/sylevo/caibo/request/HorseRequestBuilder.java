package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.item.SubmitItem;

/**
 * Requests of the horse (119) screens: telling the server that the user shared a plan.
 */
public class HorseRequestBuilder {

	public static SubmitItem buildShareRequest(MessageHandler handler, String userName, String planId) {
		return new SubmitItem(0, "HorseRequestBuilder.buildShareRequest", handler, userName, planId);
	}
}
