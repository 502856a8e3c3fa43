/*
 * Closes the amount dialog on click, leaving every amount item's checked and selected flags
 * unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentMobileCardDismissListener implements View.OnClickListener {

	final PaymentByMoblieCardActivity activity;

	PaymentMobileCardDismissListener(PaymentByMoblieCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.amountDialog.dismiss();
	}
	
}
