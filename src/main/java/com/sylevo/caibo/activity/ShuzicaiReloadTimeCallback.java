/*
 * On dialog 0, resubmits the bet with the suffix returned by getIssueSuffix() rather than the
 * stored field. It returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShuzicaiReloadTimeCallback implements DialogCallback {
		ShuzicaiReloadTimeCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			if (dialogId == 0) {
				activity.submitBet(activity.getIssueSuffix());
			}
			return true;
		}
		
	}
