/*
 * Runs on the Timer's background thread at each period. Once stopRefresh is set it cancels the
 * activity's timer; otherwise it calls refreshIssue(1, 1) off the main thread.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class ShiShiCaiRefreshTimerTask extends TimerTask {
	final ShiShiCaiActivity activity;

	ShiShiCaiRefreshTimerTask(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// If stopRefresh is set but refreshTimer is null, refreshIssue still runs.
		if (activity.stopRefresh && activity.refreshTimer != null) {
			activity.refreshTimer.cancel();
		} else {
			activity.refreshIssue(1, 1);
		}
	}
}
