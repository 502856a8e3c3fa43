/*
 * Closes the activity's dialog on click. The dialog field is read at click time, so whatever
 * dialog is stored there then is the one dismissed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	
	final JingcaiZuQiuNewAcitivity activity;
	
	DismissDialogClickListener(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
