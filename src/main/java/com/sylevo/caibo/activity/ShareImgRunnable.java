/*
 * Runnable that ShareDialogListener posts for its first share choice. It screenshots the share
 * view to contentHeight, builds the same share text as ShareBlogRunnable, including DateFormatter
 * for lottery id "122", and dismisses loading. It opens SendblogActivity with type "1" only for a
 * logged-in user.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.common.DateFormatter;
import com.zentarex.common.ScreenShot;

class ShareImgRunnable implements Runnable  {
	final ShareDialogListener owner;

	ShareImgRunnable(ShareDialogListener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {

		String shareImgPath = ScreenShot.shot( owner.activity , owner.activity.shareView , owner.activity.contentHeight);
		String contentStr = "";

		if( owner.activity.lotteryId.equals( "122" ) ) {
			contentStr = owner.activity.lotteryName + "开奖-第" + owner.activity.issueNo + "期开奖号码：【"
					+ DateFormatter.format( owner.activity.lotteryDetail.lotteryNumber ) + "】@ExampleLottery";
		}
		else {
			contentStr = owner.activity.lotteryName + "开奖-第" + owner.activity.issueNo + "期开奖号码：【" + owner.activity.lotteryDetail.lotteryNumber
					+ "】@ExampleLottery";
		}

		owner.activity.dismissLoading();

		// The screenshot is taken and loading dismissed even without a login; in that case the
		// user gets only a log-in toast.
		if( owner.activity.isLogin() ) {
			// 用户已登录，添加微薄信息
			
			Intent sendblogIntent = SendblogActivity.getShareIntentImg(owner.activity, contentStr, shareImgPath, "1");
			owner.activity.startActivity(sendblogIntent);
		}
		else {
			owner.activity.showToast( "请登录ExampleLottery后分享！" );
		}

	}
}
