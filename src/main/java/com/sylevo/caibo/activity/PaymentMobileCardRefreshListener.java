/*
 * Sends any click on its view to the activity's refresh method.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentMobileCardRefreshListener implements View.OnClickListener {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardRefreshListener(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refresh();
	}
	
}
