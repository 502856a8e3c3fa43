package com.sylevo.caibo.activity;

import android.os.Message;

/**
 * Answer of the identity submit: result code 0 marks the account verified.
 */
class InfoCallback extends MessageHandler {

	final MyIdentityInfoActivity activity;

	InfoCallback(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.closeDialog();
		String message = msg.obj == null ? "" : msg.obj.toString();
		if (msg.arg1 == 0) {
			activity.markAuthenticated();
			activity.showResultDialog(msg.arg1, message, false, "资料已完善");
		} else if (message.length() > 0) {
			activity.showResultDialog(msg.arg1, message, false, "提示");
		}
	}
}
