/*
 * Forwards an action code to the owning dialog's DialogCallback and dismisses the dialog when the
 * callback returns true. Any extra arguments are dropped.
 */
package com.zentarex.control;

import com.zentarex.common.callback.ActionCallback;

class ShareEventHandler implements ActionCallback {
	final ThreeLandingShareDialog owner;

	ShareEventHandler(ThreeLandingShareDialog dialog) {
		super();
		this.owner = dialog;
	}

	@Override
	public void onAction(int action, Object... args) {
		if (this.owner.callback.handleAction(action))
			this.owner.dismiss();
	}
}
