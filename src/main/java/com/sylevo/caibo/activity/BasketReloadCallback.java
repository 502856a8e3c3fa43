/*
 * Dialog callback that reloads the activity's matches for every action type and then returns false
 * to the dialog.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BasketReloadCallback implements DialogCallback {
	final JingcaiBasketBallActivity activity;
	
	BasketReloadCallback(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int type, Object... params) {
		activity.reloadMatches();
		return false;
	}
}
