/*
 * Time picker listener that copies each change of the start picker into startHour and startMinute,
 * which the confirm step compares with the end time.
 */
package com.sylevo.caibo.activity;

import android.widget.TimePicker;

class SendNoticeStartTimeListener implements TimePicker.OnTimeChangedListener {
	final SendNoticeSettings activity;

	SendNoticeStartTimeListener(SendNoticeSettings activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		this.activity.startHour = hourOfDay;
		this.activity.startMinute = minute;
	}
}
