/*
 * Error handler for SendLetterActivity requests. It runs the base ErrorAction handling with its
 * context, then closes the activity's logo wait dialog so the dialog does not stay open after a
 * failure.
 */
package com.sylevo.caibo.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class SendLetterErrorAction extends ErrorAction {

		final SendLetterActivity activity;

		SendLetterErrorAction(SendLetterActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}
		@Override
		public void handleError(Throwable error) {
			super.handleError(error);
			this.activity.closeLogoWaitDialog();
		}
	}
