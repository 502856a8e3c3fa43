/*
 * Timer task that hands each flip to FlipAnimator's handler instead of touching the view from the
 * timer thread.
 */
package com.zentarex.widget;

import java.util.TimerTask;

class FlipTask extends TimerTask {
	final FlipAnimator animator;

	FlipTask(FlipAnimator p) {
		animator = p;
	}

	@Override
	public void run() {
		animator.handler.sendEmptyMessage(0);
	}
}
