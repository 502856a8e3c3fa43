/*
 * Confirm handler for the push time range, comparing start and end as minutes since midnight. When
 * start is later, it asks whether the range crosses midnight (A) or should be reversed within one
 * day (B); otherwise it saves start to end directly.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class SendNoticeConfirmListener implements DialogInterface.OnClickListener {
		final SendNoticeSettings activity;
		SendNoticeConfirmListener(SendNoticeSettings activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 开始时间晚于结束时间时，让用户确认是否跨日
			if (this.activity.startHour*60 + this.activity.startMinute > this.activity.endHour*60 + this.activity.endMinute) {
				// For example, start 22:30 gives 1350 and end 06:00 gives 360; since 1350 > 360,
				// this prompt is shown. Equal times count as not later and are saved directly.
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setTitle("您希望推送的时间范围是?");
				builder.setMessage("A.当日" + this.activity.startHour + "时" + this.activity.startMinute + "分 至次日" + this.activity.endHour + "时" + this.activity.endMinute + "分" +
						"\nB.当日" + this.activity.endHour + "时" + this.activity.endMinute + "分 至同日" + this.activity.startHour + "时" + this.activity.startMinute + "分");
				// The B button swaps start and end (see SendNoticeBOptionListener); both button
				// listeners receive this listener to reach the activity's times.
				builder.setNegativeButton("我选择的是B", new SendNoticeBOptionListener(this));
				builder.setPositiveButton("我选择的是A", new SendNoticeAOptionListener(this));
				builder.show();
			}
			else {
				this.activity.saveTimeRange(this.activity.startHour, this.activity.startMinute, this.activity.endHour, this.activity.endMinute, true);
			}
		}
	}
