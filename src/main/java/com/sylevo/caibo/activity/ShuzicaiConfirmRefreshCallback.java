/*
 * Reloads bet info and then recomputes totals for any dialog id, since no id is checked, and
 * returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShuzicaiConfirmRefreshCallback implements DialogCallback {
		ShuzicaiConfirmRefreshCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			activity.reloadBetInfo();
			activity.refreshTotal();
			return true;
		}
		
	}
