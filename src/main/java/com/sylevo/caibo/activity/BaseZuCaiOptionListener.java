/*
 * On dialog action 0, passes the activity's current getPlanCode result to onLotteryCodeReady. It
 * returns true for every action type.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BaseZuCaiOptionListener implements DialogCallback {
	final BaseZuCaiActivity activity;

	BaseZuCaiOptionListener(BaseZuCaiActivity baseZuCaiActivity) {
		activity = baseZuCaiActivity;
	}

	@Override
	public boolean handleAction(int actionType, Object... args) {
		if (actionType == 0) {
			activity.onLotteryCodeReady(activity.getPlanCode());
		}
		return true;
	}
}
