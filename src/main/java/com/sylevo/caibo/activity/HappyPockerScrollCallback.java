/*
 * Handles a dialog answer. Action 0 forwards the picked integer to the activity's UI handler as
 * message 4, with the value as obj; other actions are ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class HappyPockerScrollCallback implements DialogCallback {
	final HappyPockerActivity activity;
	HappyPockerScrollCallback(HappyPockerActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean handleAction(int actionId, Object... arguments) {
		if(actionId == 0) {
			int value = (Integer) arguments[0];
			activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(4, value));
		}
		
		// False is returned for every action.
		return false;
	}
}
