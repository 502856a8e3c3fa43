/*
 * Takes a screenshot of shareView and builds the same message as the QQ Weibo runnable, including
 * the DateFormatter case for lotteryId "122". It hides the share menu, then opens SendblogActivity
 * with type "1", but only for a logged-in user.
 */
package com.sylevo.horse;

import android.content.Intent;

import com.sylevo.caibo.activity.SendblogActivity;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.ScreenShot;

class ShareSinaRunnable implements Runnable {
	final ShareDialogCallback owner;

	ShareSinaRunnable(ShareDialogCallback callback) {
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
		// Login is checked only after the screenshot and the menu hide, so a logged-out user sees
		// the menu close before the toast appears.
		if (owner.activity.isLogin()) {
			Intent intent =
					SendblogActivity.getShareIntentImg(
							owner.activity, shareMsg,
							shotcutfilepath,
							"1");

			owner.activity.startActivity(intent);
		} else {
			owner.activity.showToast("请登录Lottohub后分享！");
		}
	}

}
