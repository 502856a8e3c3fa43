/*
 * Dialog callback shown after a bet order. For any action it first logs purchase-success analytics
 * when lotteryId is "300" or "301". Action 0 then opens the order's record screen and finishes the
 * activity, and action -1 calls nextToken when the "addictSwitch" setting equals "1".
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.core.bean.BetOrder;
import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.DialogCallback;

class ShiSiChangQRPurchaseCallback implements DialogCallback {

	ShiSiChangQRPurchaseCallback(ShiSiChangQRActivity activity, BetOrder betOrder) {
		this.activity = activity;
		this.betOrder = betOrder;
	}

	public boolean handleAction(int action, Object... values) {
		// The analytics run before the action checks, so they fire for whatever button is chosen.
		if (!StringUtils.isEmpty(activity.lotteryId)
				&& activity.lotteryId.equals("300")) {
			com.umeng.analytics.MobclickAgent.onEvent(activity.appContext, "event_goumai_chenggong",
					"胜负彩");
			activity.doMobClick(ClickEventUtil.buildEvent((byte) 80, "300"));

		} else if (!StringUtils.isEmpty(activity.lotteryId)
				&& activity.lotteryId.equals("301")) {
			com.umeng.analytics.MobclickAgent.onEvent(activity.appContext, "event_goumai_chenggong",
					"任选9");
			activity.doMobClick(ClickEventUtil.buildEvent((byte) 80, "301"));
		}

		if (action == 0) {
			Intent intent = null;
			// When isHemai is set, the saved-record screen opens and isHemai is reset, so the next
			// confirmation goes to MyBetRecordInfoActivity. getJointBuy then picks the boolean
			// passed to createIntent.
			if (activity.isHemai) {
				activity.isHemai = false;
				intent = SavedBetRecordInfoActivity.newIntent(activity.appContext,
						betOrder.orderId, "", "", "", "", "", "", true);
			} else {
				if (activity.getJointBuy())
					intent = MyBetRecordInfoActivity.createIntent(activity.appContext,
							betOrder.orderId, true, 1);
				else
					intent = MyBetRecordInfoActivity.createIntent(activity.appContext,
							betOrder.orderId, false, 1);
			}

			activity.startActivity(intent);
			// finish follows startActivity, so Back from the record screen does not return to this
			// confirmation screen.
			activity.finish();
		}
		if (action == -1) {
			if (AppSettings.getOptionalString(activity.appContext,
					"addictSwitch").equals("1"))
				activity.nextToken();
		}
		return true;
	}

	final ShiSiChangQRActivity activity;

	final BetOrder betOrder;
}
