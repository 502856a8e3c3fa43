/*
 * Dialog button handler that starts sending the post through doSendBlog, whatever button index
 * arrives.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * 发微博确认回调
 */
class SendBlogConfirmListener implements DialogInterface.OnClickListener {

	final SendblogActivity activity;

	SendBlogConfirmListener(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.doSendBlog();

	}

}
