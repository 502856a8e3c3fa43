/*
 * Click listener that dismisses the dialog it was built with; the click handler never reads the
 * stored activity.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class BasketHuntouCloseListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	final Dialog dialog;
	
	BasketHuntouCloseListener(JingcaiBasketBallActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}	
}
