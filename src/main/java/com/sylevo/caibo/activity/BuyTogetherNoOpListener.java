/*
 * Dialog callback that does nothing for any action id and returns true; the stored activity is not
 * read.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BuyTogetherNoOpListener implements DialogCallback {
	final BuyTogetherDetailActivity activity;
	
	BuyTogetherNoOpListener(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int actionId, Object... args) {
		return true;
	}
}
