/*
 * Reacts to the button chosen in the success dialog after a Beijing single-match bet. Every action
 * first records an analytics event and a click event. Action 0 opens the order's record screen and
 * finishes the purchase screen. Action -1 shows the addiction warning when that setting is on. The
 * activity's isSaved flag chooses between the saved-record screen and the bet-record screen, and
 * it is cleared once used.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.cp365.ui.activity.SavedBetRecordInfoActivity;

class BetSuccessCallback implements com.zentarex.control.DialogCallback {
	final BeiDanQRActivity activity;
	final com.sylevo.core.bean.BetOrder order;

	BetSuccessCallback(BeiDanQRActivity activity,
			com.sylevo.core.bean.BetOrder betOrder) {
		this.activity = activity;
		order = betOrder;
	}

	@Override
	public boolean handleAction(int actionId, Object... data)
	{
		com.umeng.analytics.MobclickAgent.onEvent(activity.appContext,
				"event_goumai_chenggong", "北京单场");//投注北单成功；
		activity.doMobClick(com.zentarex.common.ClickEventUtil.buildEvent((byte) 80, "400"));
		if (actionId == 0) {
			if (activity.isSaved) {
				// The flag is reset before navigating, so it affects only this one success.
				activity.isSaved = false;
				Intent intent = SavedBetRecordInfoActivity.newIntent(
						activity.appContext, order.orderId, "", "", "", "", "", "",
						true);
				activity.startActivity(intent);
			} else {
				Intent intent = null;
				// The joint-buy flag is passed on, so the record screen opens in the matching
				// mode.
				if (activity.getJointBuy()) {
					intent = MyBetRecordInfoActivity.createIntent(activity.appContext,
							order.orderId, Boolean.valueOf(true), 1);
				} else {
					intent = MyBetRecordInfoActivity.createIntent(activity.appContext,
							order.orderId, Boolean.valueOf(false), 1);
				}
				activity.startActivity(intent);
			}
			// Finishing after startActivity puts the record screen in place of the purchase
			// screen.
			activity.finish();
		}
		// On -1 the addiction warning shows only when the stored "addictSwitch" value is "1".
		if (actionId == -1)
		{
			if (AppSettings.getOptionalString(activity.appContext, "addictSwitch").equals("1")) {
				activity.showAddictWarning();
			}
		}
		return true;
	}
}
