/*
 * Timer task that calls requestUserInfo on the FAQ page each time it fires, on the Timer's own
 * thread.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class RefreshFaqTask extends TimerTask {

	final ServerFAQActivity activity;

	RefreshFaqTask(ServerFAQActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void run() {

		activity.requestUserInfo();

	}

}
