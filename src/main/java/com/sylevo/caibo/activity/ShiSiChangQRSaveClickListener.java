/*
 * Saves the current scheme. A user who is not logged in is sent to LoginActivity; otherwise
 * analytics are logged for ids "300" and "301", submitMode becomes "0" and the bet data are
 * encoded with SchemeCodec. The order is then placed unless the amount is too large. After
 * placeBet, isHemai is set, which ShiSiChangQRPurchaseCallback reads to open the saved-record
 * screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.common.util.SchemeCodec;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;

/**
 * 保存方案
 */
class ShiSiChangQRSaveClickListener  implements View.OnClickListener {
	final ShiSiChangQRActivity activity;

	ShiSiChangQRSaveClickListener(ShiSiChangQRActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!activity.isLogin()) {
			Intent intent = new Intent(activity,
					LoginActivity.class);
			activity.startActivity(intent);
			// Returns before any analytics or state change, so nothing is saved and the user must
			// tap again after logging in.
			return;
		}
		if (!StringUtils.isEmpty(activity.lotteryId)
				&& activity.lotteryId.equals("300")) {
			com.umeng.analytics.MobclickAgent.onEvent(activity.appContext,
					"event_goucai_baocunfangan_baocun", "胜负彩");
		} else if (!StringUtils.isEmpty(activity.lotteryId)
				&& activity.lotteryId.equals("301")) {
			com.umeng.analytics.MobclickAgent.onEvent(activity.appContext,
					"event_goucai_baocunfangan_baocun", "任选9");
		}
		// submitMode is set before the amount check, so it stays "0" even when the save is
		// rejected.
		activity.submitMode = "0";
		String orderString = SchemeCodec.encode(activity.playFormat, activity.betData);
		// Amounts over 100000 get a failure dialog and buy is not called.
		if (activity.totalCost > 100000) {
			new MessageDialog(
					activity.appContext,
					2,
					new ShiSiChangQRSaveCallback(this), "保存失败", "方案金额不能超过10万")
					.show();
		} else {
			// The first argument joins lotteryId and the result of initViews() with "$", and the
			// issue gets "@1" appended, so issue 123 becomes "123@1".
			activity.placeBet(activity.lotteryId + "$" + activity.initViews(), activity.lotteryPlayType,
					orderString, activity.totalCost, (byte) 0, activity.issueNo + "@1",
					activity.openMode, activity.unitMultiplier);
			activity.isHemai = true;
		}
	}
}
