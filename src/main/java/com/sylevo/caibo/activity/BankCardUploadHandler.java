/*
 * Handles upload responses for the bank-card screen and ignores them once the screen is inactive.
 * A success of type 0x314 advances a two-step chain. The first result stores the front photo URL
 * and starts uploading the second identity image. The second result stores the back URL, sends the
 * bank requests and restores the UI with a success dialog. A nonzero what is an error that is
 * mapped to a toast before the progress views and inputs are reset.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.util.ImageUtils;

class BankCardUploadHandler extends MessageHandler {

	final SelfService_BankCard activity;

	BankCardUploadHandler(SelfService_BankCard activity) {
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
						// progressIndex counts successful uploads, so it has to be 0 when a submit
						// starts. At 3 or more, neither branch below runs.
						activity.progressIndex++;
						if (activity.progressIndex == 1) {
							activity.frontPhotoUrl = msg.obj.toString();
							// The second upload reads identity_card2.jpg from the app's disk cache
							// directory and passes the screen's messageHandler as callback.
							activity.imageRequest = RequestSender.getInstance().uploadImage((RequestCallback) activity.messageHandler, ImageUtils.getDiskCacheDir(activity.appContext) + "/identity_card2.jpg");
						} else if (activity.progressIndex == 2) {
							activity.backPhotoUrl = msg.obj.toString();
							activity.sendBankRequests(activity.frontPhotoUrl, activity.backPhotoUrl);
						}
						// The completion UI runs only on the second result, after the bank
						// requests have been sent.
						if (activity.progressIndex == 2) {
							activity.setProgressFull();
							activity.showSuccessDialog();
							activity.hideProgressViews();

							activity.enableImageViews();
							activity.enableCommit();
						}
						break;
				}
			} else {
				// A zero resource id means no mapped message; the toast is skipped but the
				// progress and input state are still restored.
				this.activity.closeLogoWaitDialog();
				int resid = ErrorMessageMapper.getErrorMessageRes(error);
				if (resid != 0) {
					Toast.makeText(activity, resid, Toast.LENGTH_LONG).show();
				}
				activity.hideProgressViews();
				activity.enableImageViews();
				activity.enableCommit();
			}
		}
	}
}
