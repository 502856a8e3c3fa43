/*
 * Handler that sets the bet count from two message arguments, but only while the activity is in
 * the foreground.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

class DanTotalHandler extends MessageHandler {
	final JingcaiBasketBallActivity activity;
	
	DanTotalHandler(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.isForeground) {
			int oldTotal = msg.arg1;
			int addValue = msg.arg2;
			// Despite the names, the two arguments are multiplied: arg1 3 and arg2 4 give 12, so
			// the bet count becomes danBaseCount + 12.
			int newTotal = oldTotal * addValue;
			activity.setBetCount(activity.danBaseCount + newTotal);
			Logger.debug("dan total ", " dan total " + addValue);
			Logger.debug("dan total ", " the calculated total " + newTotal);
		}
	}
}
