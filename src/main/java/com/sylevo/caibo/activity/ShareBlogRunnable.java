/*
 * Runnable that ShareDialogListener posts to the share view for its second choice. It screenshots
 * the share view down to the precomputed contentHeight, builds a text from lottery name, issue
 * number and draw number, and dismisses the loading indicator. It then opens SendblogActivity with
 * that image and type "2".
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.common.DateFormatter;
import com.zentarex.common.ScreenShot;

class ShareBlogRunnable implements Runnable  {
	final ShareDialogListener owner;
	ShareBlogRunnable( ShareDialogListener owner) {
		this.owner = owner;
	}
	@Override
	public void run() {

		String shareImgPath = ScreenShot.shot( owner.activity , owner.activity.shareView , owner.activity.contentHeight);
		String contentStr = "";

		// Only lottery id "122" passes its draw number through DateFormatter.format; every other
		// id uses lotteryNumber as it stands.
		if( owner.activity.lotteryId.equals( "122" ) ) {
			contentStr = owner.activity.lotteryName + "开奖-第" + owner.activity.issueNo + "期开奖号码：【"
					+ DateFormatter.format( owner.activity.lotteryDetail.lotteryNumber ) + "】@ExampleLottery";
		}
		else {
			contentStr = owner.activity.lotteryName + "开奖-第" + owner.activity.issueNo + "期开奖号码：【" + owner.activity.lotteryDetail.lotteryNumber
					+ "】@ExampleLottery";
		}

		// Loading is dismissed after the screenshot and text are ready, just before the send
		// screen opens.
		owner.activity.dismissLoading();

		Intent sendblogIntent = SendblogActivity.getShareIntentImg(owner.activity, contentStr, shareImgPath, "2");
		owner.activity.startActivity(sendblogIntent);
	}
}
