package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class ShengfuRenJiuUpdateHandler extends Handler {
	final ShengfuRenJiuActivity activity;
	ShengfuRenJiuUpdateHandler(ShengfuRenJiuActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// Any message calls isActive(), but only while timerRunning; the message contents are
		// ignored.
		if (activity.timerRunning) {
			activity.isActive();
		}
	}

}
