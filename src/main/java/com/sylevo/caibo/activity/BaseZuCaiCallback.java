/*
 * Calls the activity's slidePanel(false) for any action, ignoring both the action type and its
 * arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class BaseZuCaiCallback implements ActionCallback {
	final BaseZuCaiActivity activity;

	BaseZuCaiCallback(BaseZuCaiActivity baseZuCaiActivity) {
		activity = baseZuCaiActivity;
	}

	@Override
	public void onAction(int actionType, Object... args) {
		activity.slidePanel(false);
	}
}
