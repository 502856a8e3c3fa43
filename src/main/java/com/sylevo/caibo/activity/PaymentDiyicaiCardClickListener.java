/*
 * Opens the activity's service dialog on any click, leaving all dialog setup to showServiceDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class PaymentDiyicaiCardClickListener implements View.OnClickListener {

	final PaymentByDiyicaiCardActivity activity;

	PaymentDiyicaiCardClickListener(PaymentByDiyicaiCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showServiceDialog();
	}
	
}
