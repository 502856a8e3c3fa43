/*
 * Accepts any dialog action and returns true without touching the activity.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShuzicaiNoopCallback implements DialogCallback {
		ShuzicaiNoopCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			return true;
		}

	}
