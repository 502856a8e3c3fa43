/*
 * Calls refreshData for each message, but only while activity.refreshEnabled is true; the message
 * contents are not read.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class BeiDanUpdateHandler extends Handler {
	
	final BeiDanActivity activity;
	
	BeiDanUpdateHandler(BeiDanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.refreshEnabled) {
            activity.refreshData();
		}

	}
}
