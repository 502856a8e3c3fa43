/*
 * On message 1, prepares and refreshes the issue once, then stores a new Timer in
 * activity.refreshTimer. That timer runs ShiYiXuanWuRefreshTask every 30000 ms after a 30000 ms
 * delay, and all other messages are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class ShiYiXuanWuTimerHandler extends Handler {
	final ShiYiXuanWuActivity activity;

	ShiYiXuanWuTimerHandler(ShiYiXuanWuActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.prepareRefresh();
			activity.refreshIssue(1, 1);
			activity.refreshTimer = new Timer();
			activity.refreshTimer.schedule(new ShiYiXuanWuRefreshTask(activity), 30000, 30000);
		}
	}
}
