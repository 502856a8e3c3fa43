/*
 * Click listener that dismisses the activity's morePopup, reading the popup from the activity when
 * the click happens.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BasketMorePopupDismissListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	
	BasketMorePopupDismissListener(JingcaiBasketBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.morePopup.dismiss();
	}
}
