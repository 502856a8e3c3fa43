/*
 * Click handler that closes the dialog given to its constructor; it also holds the owning activity
 * alongside.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class QuinaryBuyDismissListener implements View.OnClickListener {
	final Dialog dialog;
	final JingcaiZuQiuNewAcitivity activity;
	QuinaryBuyDismissListener(JingcaiZuQiuNewAcitivity activity,Dialog dialog) {
		this.activity=activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
