/*
 * Dialog callback for NeedIdentityActivity. Action 11 requests user info with the String in
 * args[0] and login type "0". Action 12 routes by userGestureState.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class NeedIdentityDialogCallback implements DialogCallback {
	final NeedIdentityActivity activity;
	NeedIdentityDialogCallback(NeedIdentityActivity activity) {this.activity = activity;}

	public boolean handleAction(int action, Object... args) {
		// Stays false on every path, so the method returns false whether or not it acted.
		boolean handled = false;

		if (action == 11) {
			String password = (String) args[0];
			activity.requestUserInfo(password, "0");
			handled = false;
		} else if (action == 12) {
			// States 4 and 3 each call onAction with 2; any other state calls onPrepareData
			// instead.
			if (activity.userGestureState == 4) {
				activity.onAction(4, 2);
			} else if (activity.userGestureState == 3) {
				activity.onAction(3, 2);
			} else {
				activity.onPrepareData();
			}
			handled = false;
		}
		return handled;
	}
}
