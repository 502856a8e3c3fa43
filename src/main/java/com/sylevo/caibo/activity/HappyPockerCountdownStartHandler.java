/*
 * Starts the one-second countdown. On message 1, while endTime is positive and no shared timer
 * exists, it creates the static timer and cancels any earlier task. It then schedules a new
 * HappyPockerCountdownTask to run at once and every 1000 ms after that.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class HappyPockerCountdownStartHandler extends Handler {
	final HappyPockerActivity activity;

	HappyPockerCountdownStartHandler(HappyPockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public synchronized void handleMessage(Message msg) {
		// timer_CountDown is static, so while it is non-null, further messages do nothing, even
		// from another activity instance.
		if (msg.what == 1 && activity.endTime > 0 && HappyPockerActivity.timer_CountDown == null) {
			HappyPockerActivity.timer_CountDown = new Timer();
			if (activity.timerTask_CountDown != null) {
				activity.timerTask_CountDown.cancel();
			}

			activity.timerTask_CountDown = null;
			activity.timerTask_CountDown = new HappyPockerCountdownTask(this);
			HappyPockerActivity.timer_CountDown.schedule(activity.timerTask_CountDown, 0, 1000);
		}
	}
}
