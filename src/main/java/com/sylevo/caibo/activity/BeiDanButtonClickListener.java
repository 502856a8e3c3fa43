/*
 * Sends every click on the view it is attached to, whichever view it is, to
 * BeiDanActivity.handleButtonClick.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BeiDanButtonClickListener implements View.OnClickListener {
	
	final BeiDanActivity activity;
	
	BeiDanButtonClickListener(BeiDanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.handleButtonClick();
	}
}
