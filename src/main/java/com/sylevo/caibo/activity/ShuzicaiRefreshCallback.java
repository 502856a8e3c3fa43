/*
 * Calls activity.onRefresh(false) for every action, ignoring the action id and arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class ShuzicaiRefreshCallback implements ActionCallback{
	final ShuzicaiConfirmActivity activity;
	
	ShuzicaiRefreshCallback(ShuzicaiConfirmActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAction(int actionId, Object... args) {
		activity.onRefresh(false);
	}
}
