/*
 * Dialog callback for NeedIdentityActivity. Actions 0 and -1 both set
 * key_firstshowgesturelockdialog to false. Action 0 then starts GestureLockCreateTipActivity with
 * request code 1000, and action -1 calls retryVerification. Other actions do nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.DialogCallback;

class GestureLockCallback implements DialogCallback {
	final NeedIdentityActivity activity;
	GestureLockCallback(NeedIdentityActivity activity) {this.activity = activity;}

	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			AppSettings.setSettingBoolean(activity, "key_firstshowgesturelockdialog", false);
			Intent intent = new Intent(activity, GestureLockCreateTipActivity.class);
			activity.startActivityForResult(intent, 1000);
		} else if (action == -1) {
			AppSettings.setSettingBoolean(activity, "key_firstshowgesturelockdialog", false);
			activity.retryVerification();
		}
		// Reports every action as handled, including ignored ones.
		return true;
	}
}
