/*
 * Starts one animation on kaijiangOneUp and one on kaijiangTwo, reading both views and both
 * animations from the handler's owner.
 */
package com.zentarex.widget;

class AnimationRunnable implements Runnable {
	AnimationRunnable(AnimationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.owner.kaijiangOneUp.startAnimation(handler.owner.HorseActivityRef);
		handler.owner.kaijiangTwo.startAnimation(handler.owner.kaijiangTwoUp);
	}

	final AnimationHandler handler;
}
