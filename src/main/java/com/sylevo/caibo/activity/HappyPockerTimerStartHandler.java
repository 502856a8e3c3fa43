/*
 * On message 1, resets the wait counter, requests mission data at once, and starts a timer.
 * Through TimerTickTask, the timer repeats the request every 30 seconds, the first time 30 seconds
 * after start.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class HappyPockerTimerStartHandler extends Handler {
	final HappyPockerActivity activity;

	HappyPockerTimerStartHandler(HappyPockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.countDownTime = 0;
			activity.requestMissionData(1, 1);
			
			// Each message 1 makes a new Timer and stores it in countdownTimer, which is the
			// reference TimerTickTask cancels.
			activity.countdownTimer = new Timer();
			activity.countdownTimer.schedule(new TimerTickTask(activity), 30000L,
					30000L);
		}
	}
}
