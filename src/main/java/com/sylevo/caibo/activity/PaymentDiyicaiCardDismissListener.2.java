package com.sylevo.caibo.activity;

import android.view.View;

class PaymentDiyicaiCardDismissListener implements View.OnClickListener {

	final PaymentByDiyicaiCardActivity activity;

	PaymentDiyicaiCardDismissListener(PaymentByDiyicaiCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the brand dialog and leaves brandLoaded and lastUserName as they are.
		activity.brandDialog.dismiss();
	}
	
}
