package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

class ChangeInfoUploadHandler extends MessageHandler {

	final SelfService_ChangeInfo activity;

	ChangeInfoUploadHandler(SelfService_ChangeInfo activity) {
		this.activity = activity;
	}

	@Override
	public void postResult(int what, int result, int arg2, Object resultObject) {
		super.postResult(what, result, arg2, resultObject);
	}

	@SuppressLint("NewApi")
	@Override
	public void handleMessage(Message msg) {
		if (this.activity.active) {
			int error = msg.what;
			int type = msg.arg1;
			if (error == 0) {
				this.activity.closeLogoWaitDialog();

				switch (type) {
					case 0x314:
						// Each success raises pendingCount and passes it, with the returned id, to
						// uploadPhoto.
						activity.pendingCount++;
						String identity = msg.obj.toString();
						activity.uploadPhoto(identity, activity.pendingCount);
						// Completion UI runs only on the fourth result, and only while the screen is active.
						if (activity.pendingCount == 4 && activity.active) {
							activity.setProgressComplete();
							activity.showSuccessDialog();
							activity.hideProgressViews();
							activity.enableImageViews();
							activity.enableSubmit();
						}
						break;
				}
			} else {
				// A zero resource id skips the toast; the progress and input state are still
				// restored.
				int resid = ErrorMessageMapper.getErrorMessageRes(error);
				if (resid != 0) {
					Toast.makeText(activity, resid, Toast.LENGTH_LONG).show();
				}
				activity.hideProgressViews();
				activity.enableImageViews();
				activity.enableSubmit();
			}
		}
	}
}
