/*
 * Dialog button handler that submits the share using the content, title, photo path and share type
 * held on the holder's activity, passing false as the last flag.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * 确认分享按钮的回调
 */
class ShareConfirmClickListener implements DialogInterface.OnClickListener {

	final ShareConfirmHolder parent;

	ShareConfirmClickListener(ShareConfirmHolder parent) {

		this.parent = parent;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		parent.activity.submitShare(parent.activity.content, parent.activity.title, parent.activity.photoPath, parent.activity.shareType, false);

	}

}
