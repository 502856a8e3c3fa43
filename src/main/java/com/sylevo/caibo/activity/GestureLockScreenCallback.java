/*
 * Handles the gesture lock dialog's answer. Action 0 starts gesture creation (request code 1000)
 * and closes this screen; action -1 only closes it. Both report RESULT_OK, and any other action
 * does nothing.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;

import com.zentarex.control.DialogCallback;

class GestureLockScreenCallback implements DialogCallback {
	final GestureLockScreenActivity activity;

	GestureLockScreenCallback(GestureLockScreenActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			Intent intent = new Intent(activity.appContext, GestureLockCreateStup1Activity.class);
			activity.startActivityForResult(intent, 1000);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else if (action == -1) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		// True is returned for every action, including ignored ones.
		return true;
	}
}
