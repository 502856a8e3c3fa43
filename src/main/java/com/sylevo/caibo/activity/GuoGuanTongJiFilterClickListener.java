/*
 * Shows the filter dialog on click unless the activity is in `MODE_RESULT` or the dialog has not
 * been created yet.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class GuoGuanTongJiFilterClickListener implements View.OnClickListener {
	
	final GuoGuanTongJiActivity activity;

	GuoGuanTongJiFilterClickListener(GuoGuanTongJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.currentMode != GuoGuanTongJiActivity.MODE_RESULT && activity.filterDialog != null) {
			activity.filterDialog.show();
		}
	}
}
