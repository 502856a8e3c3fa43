/*
 * On dialog 0, calls refreshState with 51. Every id returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShuzicaiProceedCallback implements DialogCallback {
		ShuzicaiProceedCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			if (dialogId == 0) {
				activity.refreshState((byte) 51);
			}
			return true;
		}
		
	}
