/*
 * Dialog callback for NeedIdentityActivity. On action 0 it resets the activity, then re-runs
 * onAction for gesture state 3 or 4 with argument 3, but only when the login type is "0".
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NeedIdentityLoginCallback implements DialogCallback {
	final NeedIdentityActivity activity;
	NeedIdentityLoginCallback(NeedIdentityActivity activity) {this.activity = activity;}

	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			activity.onReset();
			if ((activity.userGestureState == 4 || activity.userGestureState == 3)
				&& activity.getLoginType().equals("0")) {
				activity.onAction(activity.userGestureState, new Object[]{3});
			}
		}
		// Every action is reported as handled.
		return true;
	}
}
