/*
 * Starts the per-second countdown: a message with what 1 creates the activity's Timer and
 * schedules a fresh CountdownTask to run at once and then every 1000 ms.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

final class CountdownStartHandler extends Handler {
	final KuaiSanActivity activity;

    CountdownStartHandler(KuaiSanActivity activity)
    {
        super();
        this.activity = activity;
    }

	public synchronized void handleMessage(Message message) {
		// Runs only while seconds remain and no timer exists, so repeated start messages never
		// stack a second timer.
		if (message.what == 1 && activity.countdownSeconds > 0L && activity.countdownTimer == null) {
			activity.countdownTimer = new Timer();
			if (activity.countdownTask != null) {
				activity.countdownTask.cancel();
			}
			activity.countdownTask = null;
			activity.countdownTask = new CountdownTask(this);
			activity.countdownTimer.schedule(activity.countdownTask, 0L, 1000L);
		}
	}
		
}
