/*
 * Dismisses the given dialog on any click and does nothing else.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class BeiDanDismissClickListener implements View.OnClickListener {
	
	final BeiDanActivity activity;
	final Dialog dialog;
	
	BeiDanDismissClickListener(BeiDanActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
