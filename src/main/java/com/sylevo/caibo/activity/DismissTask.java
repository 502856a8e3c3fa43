/*
 * Timer task that dismisses the SelfService_EditInfo successDialog and then cancels dismissTimer,
 * so that timer runs no further tasks.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class DismissTask extends TimerTask {
	final SelfService_EditInfo editInfo;

	DismissTask(SelfService_EditInfo editInfo) {
		this.editInfo = editInfo;
	}

	@Override
	public void run() {
		this.editInfo.successDialog.dismiss();
		editInfo.dismissTimer.cancel();
	}
}
