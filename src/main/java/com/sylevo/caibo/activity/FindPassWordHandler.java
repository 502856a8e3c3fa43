package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;

import com.zentarex.common.util.json.JsonObject;

/**
 * Answer to the user name check of FindPassWordLogin: a known user comes back with the mobile
 * bound to the account (the answer text, or its "mobile" member when the answer is a JSON object),
 * and the code check screen opens for it; otherwise the server's message is shown (what -1, as
 * VerifyCodeHandler reads the next step's errors).
 */
class FindPassWordHandler extends MessageHandler {
	final FindPassWordLogin activity;

	FindPassWordHandler(FindPassWordLogin activity) {
		this.activity = activity;
	}

	static String mobileOf(Object answer) {
		if (answer instanceof JsonObject) {
			try {
				return ((JsonObject) answer).getString("mobile");
			} catch (Exception e) {
				return "";
			}
		}
		return answer == null ? "" : answer.toString();
	}

	@Override
	public void handleMessage(Message msg) {
		activity.closeDialog();
		String mobile = msg.what == 0 ? mobileOf(msg.obj) : "";
		if (mobile.length() >= 4) {
			Intent intent = new Intent(activity, FindPassWordChecking.class);
			intent.putExtra("username", activity.usernameInput.getInputText());
			intent.putExtra("mobile", mobile);
			activity.startActivity(intent);
			activity.finish();
		} else if (msg.what != 0 && msg.obj instanceof String) {
			activity.showToast((String) msg.obj);
		} else {
			activity.showToast("用户名不存在或未绑定手机");
		}
	}
}
