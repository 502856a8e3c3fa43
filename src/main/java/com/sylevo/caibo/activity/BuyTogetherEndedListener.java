package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

/**
 * The chosen issue has closed: confirming leaves the screen, so the user bets again on a current
 * issue.
 */
class BuyTogetherEndedListener implements DialogCallback {
	final BuyTogetherDetailActivity activity;

	BuyTogetherEndedListener(BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... args) {
		if (action == 0) {
			activity.finish();
		}
		return true;
	}
}
