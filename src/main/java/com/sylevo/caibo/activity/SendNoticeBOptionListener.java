/*
 * Handles option B of the overnight prompt by saving the range with end and start swapped. For
 * example, start 22:00 and end 06:00 are saved as 06:00 to 22:00 on the same day.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class SendNoticeBOptionListener implements DialogInterface.OnClickListener {
	final SendNoticeConfirmListener confirmListener;

	SendNoticeBOptionListener(SendNoticeConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		confirmListener.activity.saveTimeRange(confirmListener.activity.endHour, confirmListener.activity.endMinute,
					confirmListener.activity.startHour, confirmListener.activity.startMinute, true);
	}
}
