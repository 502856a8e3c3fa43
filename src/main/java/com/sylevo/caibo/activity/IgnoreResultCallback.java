/*
 * Action callback that ignores every action type and parameter; the stored activity is never read.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class IgnoreResultCallback implements ActionCallback {
	final JingcaiBasketBallActivity activity;

    IgnoreResultCallback(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAction(int type, Object... params) {			
	}
}
