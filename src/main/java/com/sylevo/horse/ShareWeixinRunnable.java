/*
 * Takes a screenshot of shareView at contentHeight, logs the file path, hides the share menu and
 * passes the path to shareHelper.shareToTimeline. Unlike the other share runnables, it builds no
 * text message.
 */
package com.sylevo.horse;

import com.zentarex.common.ScreenShot;
import com.zentarex.common.util.log.Logger;

class ShareWeixinRunnable implements Runnable {
	final ShareDialogCallback owner;

	ShareWeixinRunnable(ShareDialogCallback callback) {
		super();
		owner = callback;
	}

	@Override
	public void run() {
		String shotcutfilepath;
		shotcutfilepath = ScreenShot.shot(owner.activity,
				owner.activity.shareView,
				owner.activity.contentHeight);
		Logger.debug("LotteryDetailsActivity",
				"shotcutfilepath---" + shotcutfilepath);

		owner.activity.hideShareMenu();
		owner.activity.shareHelper
				.shareToTimeline(shotcutfilepath);
	}
}
