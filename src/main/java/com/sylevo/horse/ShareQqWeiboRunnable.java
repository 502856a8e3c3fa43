/*
 * Takes a screenshot of shareView at contentHeight and builds a share message from lotteryName,
 * issueNo and the lottery number. It then hides the share menu and opens SendblogActivity with the
 * message, the image path and type "2".
 */
package com.sylevo.horse;

import android.content.Intent;

import com.sylevo.caibo.activity.SendblogActivity;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.ScreenShot;

class ShareQqWeiboRunnable implements Runnable {
	final ShareDialogCallback owner;

	ShareQqWeiboRunnable(ShareDialogCallback callback) {
		super();
		owner = callback;
	}

	@Override
	public void run() {
		String shotcutfilepath;
		shotcutfilepath = ScreenShot.shot(owner.activity,
				owner.activity.shareView,
				owner.activity.contentHeight);

		String shareMsg;
		// For lotteryId "122", the number goes through DateFormatter.format; every other lottery
		// uses lotteryNumber as stored.
		if (owner.activity.lotteryId
				.equals("122")) {
			shareMsg = owner.activity.lotteryName
					+ "开奖-"
					+ "第"
					+ owner.activity.issueNo
					+ "期开奖号码："
					+ "【"
					+ DateFormatter
							.format(owner.activity.lotteryDetail.lotteryNumber)
					+ "】@Lottohub";
		} else {
			shareMsg = owner.activity.lotteryName
					+ "开奖-"
					+ "第"
					+ owner.activity.issueNo
					+ "期开奖号码："
					+ "【"
					+ owner.activity.lotteryDetail.lotteryNumber
					+ "】@Lottohub";
		}
		owner.activity.hideShareMenu();
		Intent intent =
				SendblogActivity.getShareIntentImg(
						owner.activity, shareMsg,
						shotcutfilepath,
						"2");

		owner.activity.startActivity(intent);
	}
}
