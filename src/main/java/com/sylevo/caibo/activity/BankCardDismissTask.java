/*
 * Timer task that dismisses the bank-card screen's success dialog and then cancels that screen's
 * timer.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class BankCardDismissTask extends TimerTask {

	final SelfService_BankCard activity;

	BankCardDismissTask(SelfService_BankCard activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.successDialog.dismiss();
		activity.timer.cancel();
	}
}
