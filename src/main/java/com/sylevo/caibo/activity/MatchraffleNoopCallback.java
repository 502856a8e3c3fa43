/*
 * Dialog callback that does nothing with the action or extras and returns true for every action.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class MatchraffleNoopCallback implements DialogCallback {
	final MatchraffleActivity activity;

	MatchraffleNoopCallback(MatchraffleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int actionId, Object... extras) {
		return true;
	}
}
