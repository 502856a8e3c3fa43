/*
 * Runs every 30 seconds on the timer thread. Once the issue is closed, it cancels the timer so no
 * further ticks run; otherwise it requests mission data again.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class TimerTickTask extends TimerTask {
	final HappyPockerActivity activity;

	TimerTickTask(HappyPockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// If the issue is closed but countdownTimer is null, the request is still sent.
		if(activity._isIssueClossed && activity.countdownTimer != null){
			activity.countdownTimer.cancel();
		}else{
			activity.requestMissionData(1, 1);
		}
	
	}
}
