/*
 * Forwards a click on any view to the activity's onActionClick, ignoring which view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {
	
	final JingcaiZuQiuNewAcitivity activity;
	
	ActivityActionClickListener(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onActionClick();
	}
}
