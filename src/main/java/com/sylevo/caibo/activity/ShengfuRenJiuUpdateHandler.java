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
		// Any message refreshes the end time, but only while the screen is visible; the message contents are
		// ignored.
		if (activity.isVisible()) {
			activity.updateEndTime();
		}
	}

}
