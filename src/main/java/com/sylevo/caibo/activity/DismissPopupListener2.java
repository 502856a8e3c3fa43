package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Closes the activity's more popup, whatever view was clicked.
 */
class DismissPopupListener2 implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	
	DismissPopupListener2(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.morePopup.dismiss();
	}
}
