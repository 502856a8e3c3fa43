/*
 * Saves the current bet as a plan. A logged-out user is sent to the login screen instead.
 * Otherwise bet count, total amount and multiple become strings, the bet content is stored, and
 * the plan is either refused by the amount limit or submitted.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.zentarex.control.MessageDialog;

class SavePlanClickListener implements View.OnClickListener {
	
	final JingcaiQRActivity activity;
	
	SavePlanClickListener(JingcaiQRActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLogin()) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			com.umeng.analytics.MobclickAgent.onEvent(activity.context, "event_goucai_baocunfangan_baocun", "竞彩足球");
			activity.payType = "0";
			String awardAmount = String.valueOf(activity.betCount);
			String realAmount = String.valueOf(activity.totalAmount);
			String multiple = String.valueOf(activity.multiple);
			String betInfo = activity.buildBetContent();
			// Stored before the limit check, so this call also happens for plans that are then
			// refused.
			String storedBetInfo = activity.storeBetInfo(betInfo, awardAmount, realAmount, multiple, false, true);
			// Totals over 100000 are refused with a dialog; 100000 still goes through.
			if(activity.totalAmount > 100000) {
				MessageDialog md = new MessageDialog(activity.context, 2, new SaveFailDismissCallback(this), "保存失败", "方案金额不能超过10万");
				md.show();
			} else {
				// The stored info gets "@1" appended. pendingBet is set afterwards so that
				// PurchaseResultCallback opens the saved-record screen.
				activity.purchaseBet(storedBetInfo + "@1", activity.logoWaitDialog, (byte) 1, "0");
				activity.pendingBet = true;
			}
		}
	}
}
