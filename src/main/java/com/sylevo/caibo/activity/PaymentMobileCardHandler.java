/*
 * Refreshes the activity's view for every message, ignoring what, arg1, arg2 and obj.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class PaymentMobileCardHandler extends  Handler{

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardHandler(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.updateView();
	}
	
}
