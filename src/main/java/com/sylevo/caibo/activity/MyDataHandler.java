package com.sylevo.caibo.activity;

import android.os.Message;

/**
 * Request answers for the profile screen go to the activity's ResponseSuccess.
 */
class MyDataHandler extends MessageHandler {

	final MyDataActivity activity;

	MyDataHandler(MyDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.ResponseSuccess(msg.what, msg);
	}
}
