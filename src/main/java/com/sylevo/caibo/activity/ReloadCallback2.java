package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * Reloads matches for any action type and always returns false.
 */
class ReloadCallback2 implements DialogCallback {
	final JingcaiBasketBallActivity activity;
	
	ReloadCallback2(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int type, Object... params) {
		activity.reloadMatches();
		return false;
	}
}
