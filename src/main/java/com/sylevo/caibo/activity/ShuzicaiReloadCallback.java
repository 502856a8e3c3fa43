/*
 * On dialog 0, resubmits the bet with the stored issueSuffix field. Other ids are ignored, and it
 * returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShuzicaiReloadCallback implements DialogCallback {
		ShuzicaiReloadCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			if (dialogId == 0) {
				activity.submitBet(activity.issueSuffix);
			}
			return true;
		}
		
	}
