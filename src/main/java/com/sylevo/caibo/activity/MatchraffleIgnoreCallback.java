/*
 * Dialog callback that ignores which button was pressed and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class MatchraffleIgnoreCallback implements DialogCallback {

	final MatchraffleActivity activity;

	MatchraffleIgnoreCallback(MatchraffleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int btn, Object... extras) {
		return true;
	}
}
