/*
 * Click listener that calls submitSettings on SendNoticeSettings for any clicked view.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class SendNoticeClickListener implements View.OnClickListener {
	final SendNoticeSettings activity;

	SendNoticeClickListener(SendNoticeSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.submitSettings();
	}
}
