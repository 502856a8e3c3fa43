package com.sylevo.caibo.activity;

import rx.functions.Action1;

/**
 * The new head picture is uploaded; its URL is sent as the user's head image, then the profile
 * is read again.
 */
class UploadPicAction implements Action1<String> {

	final MyDataActivity activity;

	UploadPicAction(MyDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(String url) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.requestAccountInfo();
			}
		});
	}
}
