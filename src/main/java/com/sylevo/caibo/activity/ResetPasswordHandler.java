/*
 * Handles the password change result, closing the wait dialog first. A success with request code
 * 771 shows a success toast, records click event 11 and finishes the screen. A what value of -1
 * shows a failure toast, clears both password fields and puts focus back on the new-password
 * field.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.ClickEventUtil;

class ResetPasswordHandler extends MessageHandler {

	final FindPassWordChange activity;

	ResetPasswordHandler(FindPassWordChange activity) {
		this.activity = activity;
	}

	@Override
	public void postResult(int what, int requestCode, int arg2, Object obj) {
		super.postResult(what, requestCode, arg2, obj);
	}

	@Override
	public void postMessage(int what, int requestCode, int arg2, Object obj) {
		super.postMessage(what, requestCode, arg2, obj);
	}

	@Override
	public void handleMessage(Message msg) {
		activity.closeLogoWaitDialog();

		int what = msg.what;

		int requestCode = msg.arg1;
		if (what == 0) {
			if (requestCode == 771) {
				activity.showToast("修改成功");
				activity.doMobClick(ClickEventUtil.buildEvent(11, ""));
				activity.finish();
			}
		} else if (what == -1) {
			activity.showToast("修改失败");
			activity.newPasswordInput.clearText();
			activity.confirmPasswordInput.clearText();
			activity.newPasswordInput.getfouce();
		}
	}

}
