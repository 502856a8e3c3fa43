/*
 * Timer task that posts message 8 to uiHandler on every run, so the actual scrolling happens on
 * the main thread.
 */
package com.sylevo.horse;

import java.util.TimerTask;

class HorseScrollTimerTask extends TimerTask {
	final HorseActivity activity;

	HorseScrollTimerTask(HorseActivity lc2ukaijiangactivity) {
		super();
		activity = lc2ukaijiangactivity;
	}

	@Override
	public void run() {
		activity.uiHandler.sendEmptyMessage(8);
	}
}
