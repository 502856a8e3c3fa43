/*
 * Handles the order result dialog. Action 0 opens the bet record details for betInfo.orderId,
 * passing orderFlag, and finishes this activity. Action -1 shows the addiction tip only when the
 * "addictSwitch" setting equals "1".
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.data.order.BetOrderData;
import com.zentarex.control.DialogCallback;

class OrderResultListener implements DialogCallback {
	final BonusOptimizeActivity activity;
	final BetOrderData betInfo;

	OrderResultListener(BonusOptimizeActivity a,BetOrderData betInfo){
		activity=a;
		this.betInfo=betInfo;
	}

	@Override
	public boolean handleAction(int action,Object... params) {
		if (action == 0) {
			Intent intent = activity.orderFlag ?
					MyBetRecordInfoActivity.createIntent(activity.appContext, betInfo.orderId, true, 1)
					: 
					MyBetRecordInfoActivity.createIntent(activity.appContext, betInfo.orderId, false, 1);
			activity.startActivity(intent);
			// Finishing after the start means going back from the record page does not return to
			// this screen.
			activity.finish();
		}
		if (action == -1) {
			String addictSwitch = AppSettings.getOptionalString(activity.appContext, "addictSwitch");
			if(addictSwitch !=null && addictSwitch.equals("1")) {
				activity.showAddictTip();
			}
		}
		return true;
	}

}
