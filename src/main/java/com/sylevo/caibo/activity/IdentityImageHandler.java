/*
 * Only messages carrying a Bitmap in obj change the view. Any other message is ignored.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Shows the server verification image fetched by VerifyCodeFetcher.
 */
class IdentityImageHandler extends Handler {

	final MyIdentityInfoActivity activity;

	IdentityImageHandler(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The instanceof check also skips a null obj.
		if (msg.obj instanceof Bitmap) {
			activity.serverCodeImage.setImageBitmap((Bitmap) msg.obj);
		}
	}
}
