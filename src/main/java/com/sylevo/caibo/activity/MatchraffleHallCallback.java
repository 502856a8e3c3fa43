/*
 * Dialog callback that opens the hall tab screen for a result, with request code 1, when button -1
 * is pressed. Every button returns true.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.DialogCallback;

class MatchraffleHallCallback implements DialogCallback {

	final MatchraffleActivity activity;

	MatchraffleHallCallback(MatchraffleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int btn, Object... extras) {
		if (btn == -1) {
			Intent it = new Intent();
			it.setClass(activity, GCNewHallTabActivity.class);
			activity.startActivityForResult(it, 1);
		}
		return true;
	}
}
