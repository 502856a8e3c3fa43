/*
 * Formats activity.leftTime, taken as seconds, into zero-padded minutes and seconds in
 * countdownText, then asks the activity to redraw. For example, leftTime 125 gives minutes 2 and
 * seconds 5.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.common.util.StringUtils;

class ShiShiCaiCountdownHandler extends Handler {
	final ShiShiCaiActivity activity;

	ShiShiCaiCountdownHandler(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The int cast applies to leftTime before the division, so any fraction is truncated
		// first.
		int minutes = (int) activity.leftTime / 60;
		int secends = (int) activity.leftTime % 60;
		activity.countdownText = StringUtils.padZero(minutes) + ":" + StringUtils.padZero(secends);
		// At ten minutes or more, the time text is replaced by a fixed status label.
		if (minutes >= 10) {
			activity.countdownText = "预售中";
		}
		activity.updateCountdownView();
	}
}
