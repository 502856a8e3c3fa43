/*
 * A timer task that calls the activity's refresh on each run. It runs on the timer's own thread,
 * not the UI thread.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class BasketBallRefreshTask extends TimerTask {
	final BasketBallMatchDetailsActivity activity;

	BasketBallRefreshTask(BasketBallMatchDetailsActivity basketBallMatchDetailsActivity) {
		activity = basketBallMatchDetailsActivity;
	}

	@Override
	public void run() {
		activity.refresh();
	}
}
