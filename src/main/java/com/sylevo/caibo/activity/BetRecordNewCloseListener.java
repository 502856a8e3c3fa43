/*
 * Close-button handler that asks the activity to post its refresh event and then finishes the
 * activity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BetRecordNewCloseListener implements View.OnClickListener {
	final BetRecordNewActivity activity;
	BetRecordNewCloseListener(BetRecordNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.postRefreshEvent();
		activity.finish();
	}

}
