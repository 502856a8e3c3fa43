/*
 * Time picker listener that copies each change of the end picker into endHour and endMinute, which
 * SendNoticeConfirmListener reads when confirming.
 */
package com.sylevo.caibo.activity;

import android.widget.TimePicker;

class SendNoticeEndTimeListener implements TimePicker.OnTimeChangedListener {
		final SendNoticeSettings activity;
		SendNoticeEndTimeListener(SendNoticeSettings activity) {
			this.activity = activity;
		}
		@Override
		public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
			this.activity.endHour = hourOfDay;
			this.activity.endMinute = minute;
		}
	}
