/*
 * Message handler that passes the total carried in arg1 to the activity's updateTotal and logs it.
 * It does this only while the activity's active flag is set.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

class PKGameNewHelperTotalHandler extends MessageHandler {
	final PKGameNewHelperActivity activity;

	PKGameNewHelperTotalHandler(PKGameNewHelperActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.active) {
			int total = msg.arg1;
			activity.updateTotal(total);
			Logger.debug("dan total ", " the calculated total " + total);
		}
	}
}
