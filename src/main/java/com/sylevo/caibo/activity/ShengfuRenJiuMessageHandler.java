/*
 * Handler that, while the activity is active, multiplies the message's arg1 by arg2 and passes the
 * product to updateTotal, so arg1 3 and arg2 2 give 6; otherwise messages are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

class ShengfuRenJiuMessageHandler extends MessageHandler {

	final ShengfuRenJiuActivity activity;

	ShengfuRenJiuMessageHandler(ShengfuRenJiuActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (activity.active) {
			int selectedCount = msg.arg1;
			int totalDan = msg.arg2;
			int updatedTotal = selectedCount * totalDan;
			activity.updateTotal(updatedTotal);
			Logger.debug("dan total ", " dan total " + totalDan);
			Logger.debug("dan total ", " the calculated total " + updatedTotal);
		}
	}
}
