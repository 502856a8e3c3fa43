/*
 * Timer task that dismisses the change-info screen's success dialog and then cancels its dismiss
 * timer.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class ChangeInfoDismissTask extends TimerTask {

	final SelfService_ChangeInfo activity;

	ChangeInfoDismissTask(SelfService_ChangeInfo activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.successDialog.dismiss();
		activity.dismissTimer.cancel();
	}
}
