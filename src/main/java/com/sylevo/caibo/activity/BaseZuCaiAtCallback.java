/*
 * When the dialog reports action type 0, passes the fixed code "@1" to the activity's
 * onLotteryCodeReady. It returns true for every action type.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BaseZuCaiAtCallback implements DialogCallback {
	final BaseZuCaiActivity activity;

	BaseZuCaiAtCallback(BaseZuCaiActivity baseZuCaiActivity) {
		activity = baseZuCaiActivity;
	}

	@Override
	public boolean handleAction(int actionType, Object... args) {
		if (actionType == 0) {
			activity.onLotteryCodeReady("@1");
		}
		return true;
	}
}
