package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;

/**
 * Answer to the user name check of FindPassWordLogin: a known user comes back with the mobile
 * bound to the account, and the code check screen opens for it; otherwise the server's message
 * is shown.
 */
class FindPassWordHandler extends MessageHandler {
	final FindPassWordLogin activity;

	FindPassWordHandler(FindPassWordLogin activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.closeDialog();
		if (msg.what == 0 && msg.obj != null) {
			Intent intent = new Intent(activity, FindPassWordChecking.class);
			intent.putExtra("username", activity.usernameInput.getInputText());
			intent.putExtra("mobile", msg.obj.toString());
			activity.startActivity(intent);
			activity.finish();
		} else if (msg.obj != null) {
			activity.showToast(msg.obj.toString());
		} else {
			activity.showToast("用户名不存在或未绑定手机");
		}
	}
}
