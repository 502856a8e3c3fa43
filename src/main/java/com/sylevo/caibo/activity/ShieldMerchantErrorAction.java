/*
 * Error handler for the shield request. It runs the base ErrorAction handling with the activity as
 * context, then re-enables the send button that the blocked-send path left as it was.
 */
package com.sylevo.caibo.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

class ShieldMerchantErrorAction extends ErrorAction {

		final ShieldMerchantClickListener clickListener;

		ShieldMerchantErrorAction(ShieldMerchantClickListener clickListener, Context context) {
			super(context);
			this.clickListener = clickListener;
		}

		@Override
		public void handleError(Throwable error) {
			super.handleError(error);
			this.clickListener.messageHandler.activity.sendButton.setEnabled(true);
		}
	}
