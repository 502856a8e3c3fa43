/*
 * Callback for the save-failed message dialog. It ignores the action, keeps no state and returns
 * true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShuzicaiSaveDialogCallback implements DialogCallback {
		ShuzicaiSaveDialogCallback(ShuzicaiSaveClickListener saveListener){
			this.saveListener = saveListener;
		}
		final ShuzicaiSaveClickListener saveListener;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			return true;
		}
		
	}
