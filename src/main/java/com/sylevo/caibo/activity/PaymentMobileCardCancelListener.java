/*
 * Closes the coupon dialog on click, leaving the coupon selection and the button label as they
 * are.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentMobileCardCancelListener implements View.OnClickListener {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardCancelListener(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.couponDialog.dismiss();
	}
	
}
