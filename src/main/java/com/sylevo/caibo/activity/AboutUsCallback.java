/*
 * Closes the about-us activity's dialog when the action callback fires with action type 291. Every
 * other action type is ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class AboutUsCallback implements ActionCallback {
	final AboutUsActivity activity;

	AboutUsCallback(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onAction(int actionType, Object... args) {
		if (actionType == 291) {
			activity.closeDialog();
		}
	}
}
