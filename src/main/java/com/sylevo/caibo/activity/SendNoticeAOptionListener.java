package com.sylevo.caibo.activity;

import android.content.DialogInterface;

/**
 * Option A keeps the range as picked, running overnight: 22:30–06:00 means from 22:30 to 06:00 of
 * the next day.
 */
class SendNoticeAOptionListener implements DialogInterface.OnClickListener {
	final SendNoticeConfirmListener confirmListener;

	SendNoticeAOptionListener(SendNoticeConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		confirmListener.activity.saveTimeRange(confirmListener.activity.startHour, confirmListener.activity.startMinute,
				confirmListener.activity.endHour, confirmListener.activity.endMinute, true);
	}
}
