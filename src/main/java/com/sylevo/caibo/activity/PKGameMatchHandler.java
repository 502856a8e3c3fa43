/*
 * Message handler that, while the match screen is active, shows the total carried in arg1 and logs
 * it. Messages that arrive after the screen goes inactive are dropped.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

class PKGameMatchHandler extends MessageHandler
{
	final PKGameMatch match;

	public void handleMessage(Message message) {
		if (match.active) {
			int i = message.arg1;
			match.showCalculatedTotal(i);
			Logger.log("dan total ", (new StringBuilder()).append(" the calculated total ").append(i).toString());
		}
	}

	PKGameMatchHandler(PKGameMatch pkGameMatch) {
		super();
		match = pkGameMatch;
	}
}
