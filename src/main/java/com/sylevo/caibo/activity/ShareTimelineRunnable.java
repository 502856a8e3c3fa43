/*
 * Runnable that ShareDialogListener posts for its timeline choice. It screenshots the share view
 * to contentHeight, logs the file path, dismisses loading and passes the path to the activity's
 * shareHelper.shareToTimeline.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.ScreenShot;
import com.zentarex.common.util.log.Logger;

class ShareTimelineRunnable implements Runnable  {
	final ShareDialogListener owner;
	ShareTimelineRunnable( ShareDialogListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {

		String shareImgPath = ScreenShot.shot( owner.activity , owner.activity.shareView , owner.activity.contentHeight);
		Logger.debug( "LotteryDetailsActivity" , "shotcutfilepath---" + shareImgPath );
		owner.activity.dismissLoading();
		
		owner.activity.shareHelper.shareToTimeline( shareImgPath );
	}
}
