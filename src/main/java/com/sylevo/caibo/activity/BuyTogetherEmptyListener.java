/*
 * Dialog callback that does nothing for any action id and returns true; it never reads the stored
 * activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BuyTogetherEmptyListener implements DialogCallback {
	final BuyTogetherDetailActivity activity;

	BuyTogetherEmptyListener(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int actionId, Object... args) {
		return true;
	}
}
