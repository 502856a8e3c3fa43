/*
 * Passes action type 0 to handleBooleanResult; parseBoolean on the first parameter's string gives
 * true only for "true" in any letter case, so "1" yields false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class BooleanResultCallback implements ActionCallback {
	final JingcaiBasketBallActivity activity;
	
	BooleanResultCallback(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int type, Object... params) {
		if (type == 0) {
			activity.handleBooleanResult(Boolean.parseBoolean(params[0].toString()));
		}
	}
}
