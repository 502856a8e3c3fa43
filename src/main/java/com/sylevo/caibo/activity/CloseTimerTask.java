/*
 * Timer task that dismisses the activity's successDialog and then cancels closeTimer, so that
 * timer runs no further tasks.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class CloseTimerTask extends TimerTask {
	final SelfService_JieBangNum activity;

	CloseTimerTask(SelfService_JieBangNum activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.successDialog.dismiss();
		activity.closeTimer.cancel();
	}
}
