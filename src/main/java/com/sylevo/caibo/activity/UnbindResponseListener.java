package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

/**
 * Replies to the unbinding of SelfService_JieBangNum. The two ID card photos are uploaded first
 * (request 0x314); once both are up, their addresses go to the service account and the success
 * dialog shows. A failure tells the error and lets the user submit again.
 */
class UnbindResponseListener extends MessageHandler {
	final SelfService_JieBangNum activity;

	UnbindResponseListener(SelfService_JieBangNum activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.active) {
			return;
		}
		if (msg.what == 0) {
			if (msg.arg1 == 0x314 && msg.obj != null) {
				activity.progressCount++;
				if (activity.progressCount == 1) {
					activity.frontPhotoPath = msg.obj.toString();
				} else if (activity.progressCount == 2) {
					activity.backPhotoPath = msg.obj.toString();
					activity.finishProgress();
					activity.submitIdentityPhotos(activity.frontPhotoPath, activity.backPhotoPath);
					activity.showSuccessDialog();
				}
			}
		} else {
			int resid = ErrorMessageMapper.getErrorMessageRes(msg.what);
			if (resid != 0) {
				Toast.makeText(activity, resid, Toast.LENGTH_LONG).show();
			}
			activity.hideProgress();
			activity.showPhotoViews();
			activity.enableCommit();
		}
	}
}
