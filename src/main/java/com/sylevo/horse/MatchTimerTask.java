/*
 * Timer task that posts message 3 on every run, so MatchHandler samples the animators and moves
 * horseView on the main thread.
 */
package com.sylevo.horse;

import java.util.TimerTask;

class MatchTimerTask extends TimerTask {
	final MatchActivity activity;

	MatchTimerTask(MatchActivity lc2ukaijiangactivity) {
		super();
		activity = lc2ukaijiangactivity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(3);
	}
}
