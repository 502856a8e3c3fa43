/*
 * Dismisses the activity's brandDialog when the view it is attached to is tapped, and does nothing
 * else.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentDiyicaiCardCancelListener implements View.OnClickListener {

	final PaymentByDiyicaiCardActivity activity;

	PaymentDiyicaiCardCancelListener(PaymentByDiyicaiCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.brandDialog.dismiss();
	}
	
}
