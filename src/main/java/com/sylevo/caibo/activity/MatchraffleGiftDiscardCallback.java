/*
 * Answers the give-up confirmation. Action 0 sets the activity's firstLoad and cancels the wait
 * dialog, and action -1 clears firstLoad. Every action returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class MatchraffleGiftDiscardCallback implements DialogCallback {
	final MatchraffleGiftCallback parent;

	MatchraffleGiftDiscardCallback(MatchraffleGiftCallback parent) {
		this.parent = parent;
	}

	@Override
	public boolean handleAction(int actionId, Object... extras) {
		if (actionId == 0) {
			parent.activity.firstLoad = true;
			parent.activity.getWaitDialog().cancel();
		} else if (actionId == -1) {
			parent.activity.firstLoad = false;
		}
		return true;
	}
}
