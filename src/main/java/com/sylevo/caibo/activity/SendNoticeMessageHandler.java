/*
 * Handles request results for SendNoticeSettings. Window 257 closes the dialog and shows an
 * activation notice, at most once thanks to alertShown. Window 363 shows a toast for the update,
 * calls onSubmitSuccess and finishes. Errors show a toast only when ErrorMessageMapper returns a
 * resource.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibowin.R;

class SendNoticeMessageHandler extends MessageHandler {
	final SendNoticeSettings activity;

	SendNoticeMessageHandler(SendNoticeSettings activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.active) {
			return;
		}
		int what = msg.what;
		int windowId = msg.arg1;
		if (what == 0) {
			switch (windowId) {
			case 257:
				this.activity.closeDialog();
				// alertShown is set before the dialog is shown, so later 257 results do not stack
				// more notices.
				if (!this.activity.alertShown) {
					this.activity.alertShown = true;
					new AlertDialog.Builder(activity).setTitle("提示").setMessage("您的账号已经激活推送服务").setNegativeButton(R.string.ok, null).show();
				}

				break;

			case 363: {
				Toast.makeText(this.activity.appContext, R.string.push_status_has_been_updated, Toast.LENGTH_LONG).show();
				this.activity.onSubmitSuccess();
				this.activity.finish();
				break;
			}
			default:
				;
			}
		} else {
			int errorMessageRes = ErrorMessageMapper.getErrorMessageRes(what);
			if (errorMessageRes != 0) {
				Toast.makeText(this.activity.appContext, errorMessageRes, Toast.LENGTH_LONG).show();
			}
		}
	}
}
