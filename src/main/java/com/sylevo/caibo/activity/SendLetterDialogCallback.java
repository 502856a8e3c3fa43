/*
 * Callback for SendLetterActivity: on action 1 it clears the pending imagePath and calls
 * refreshList(false); it ignores any other action.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.callback.ActionCallback;

class SendLetterDialogCallback implements ActionCallback {
		final SendLetterActivity activity;
		SendLetterDialogCallback(SendLetterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAction(int action, Object... params) {
			if (action == 1) {
				this.activity.imagePath = "";
				this.activity.refreshList(false);
			}

		}
	}
