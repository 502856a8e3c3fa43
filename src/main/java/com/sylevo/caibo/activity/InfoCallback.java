package com.sylevo.caibo.activity;

import android.os.Message;

import java.util.Map;

/**
 * Answers of the page's requests (what 0 = answered, arg1 = the request code): 833 is the bonus
 * that verifying earns; a submission's answer marks the account verified, its refusal shows the
 * server's text.
 */
class InfoCallback extends MessageHandler {

	final MyIdentityInfoActivity activity;

	InfoCallback(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.closeDialog();
		Object text = msg.obj instanceof Map ? ((Map<?, ?>) msg.obj).get("msg") : msg.obj;
		String message = text == null ? "" : text.toString();
		if (msg.arg1 == 833) {
			if (msg.what == 0) {
				activity.showBonusTip(message);
			}
		} else if (msg.what == 0) {
			activity.markAuthenticated();
			activity.showResultDialog(msg.arg1, message, false, "资料已完善");
		} else if (message.length() > 0) {
			activity.showResultDialog(msg.arg1, message, false, "提示");
		}
	}
}
