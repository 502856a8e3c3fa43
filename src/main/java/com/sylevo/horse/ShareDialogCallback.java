/*
 * Handles a choice in the share dialog on the lottery details screen. It first measures the
 * content height used for the screenshot. It then posts the runnable for the chosen target onto
 * shareView, so the capture runs later on the UI thread.
 */
package com.sylevo.horse;

import com.sylevo.caibo.activity.LotteryDetailsActivity;
import com.sylevo.caibowin.R;
import com.zentarex.control.DialogCallback;

class ShareDialogCallback implements
		DialogCallback {
	final LotteryDetailsActivity activity;

	ShareDialogCallback(
			LotteryDetailsActivity dlt2lotterydetailsGActivity) {
		super();
		activity = dlt2lotterydetailsGActivity;
	}

	@Override
	public boolean handleAction(int id,
			Object... objs) {
		// contentHeight is the sum of the child heights minus the header, footer and tab heights.
		// For example, children of 300, 900 and 100 with a header, footer and tab of 100 each give
		// 1000.
		activity.contentHeight = 0;
		int p;
		for (p = 0; p < activity.contentLayout
				.getChildCount(); p++) {
			activity.contentHeight += activity.contentLayout
					.getChildAt(p).getHeight();
		}
		activity.contentHeight -= activity.headerView
				.getHeight();
		activity.contentHeight -= activity.footerView
				.getHeight();
		activity.contentHeight -= activity.tabView
				.getHeight();

		if (id == R.id.control_threelandingdialog_share_sina) {
			activity.prepareShare();
			activity.shareView.post(new ShareSinaRunnable(this));
		} else if (id == R.id.control_threelandingdialog_share_qq_weibo) {
			// For this target only, the login check happens before prepareShare and the post.
			if (!activity.isLogin()) {
				activity.showToast("请登录Lottohub后分享！");
			} else {
				activity.prepareShare();
				activity.shareView.post(new ShareQqWeiboRunnable(this));
			}

		} else if (id == R.id.control_threelandingdialog_share_qq_weixin) {
			activity.prepareShare();
			activity.shareView.post(new ShareWeixinRunnable(this));
			// finish is called right after posting, so the runnable runs against an activity that
			// is already finishing.
			activity.finish();
		}

		// Returns true for every id, including ids that match no branch.
		return true;
	}
}
