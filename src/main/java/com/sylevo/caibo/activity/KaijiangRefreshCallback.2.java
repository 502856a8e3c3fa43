package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class KaijiangRefreshCallback implements DialogCallback {

	final JingcaiBasketBallKaijiangActivity activity;

	KaijiangRefreshCallback(JingcaiBasketBallKaijiangActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int result, Object... args) {
		activity.refresh();
		return false;
	}

}
