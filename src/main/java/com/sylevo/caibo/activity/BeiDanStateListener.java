/*
 * Action 5 forwards the boolean in args[0] to networkHandler as message 2. Any other action calls
 * onNotConfirmed instead, and the result is always false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class BeiDanStateListener implements DialogCallback {

	final BeiDanActivity activity;
	
	BeiDanStateListener(BeiDanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleAction(int action, Object... args) {
		if (action == 5) {

			// args[0] must be a Boolean; null or another type throws here.
			if (((Boolean) args[0]).booleanValue()) {
                activity.networkHandler.dispatch(2, true);
			} else {
                activity.networkHandler.dispatch(2, false);
			}
		} else {
			activity.onNotConfirmed();
		}
		return false;
	}
}
