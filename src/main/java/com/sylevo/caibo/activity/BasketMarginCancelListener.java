/*
 * Click listener that closes the dialog passed to its constructor; the activity reference is kept
 * but not used on click.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class BasketMarginCancelListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	final Dialog dialog;
	
	BasketMarginCancelListener(JingcaiBasketBallActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}	
}
