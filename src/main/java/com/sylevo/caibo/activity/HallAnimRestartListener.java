/*
 * When the animation it listens to ends, queues msgHideAnim on the activity's animHandler with a
 * 1000 ms delay, so the shown view stays on screen about one second before hiding.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

class HallAnimRestartListener implements Animation.AnimationListener {

	HallAnimRestartListener(GCNewHallActivity activity) {
		this.activity = activity;
	}

	final GCNewHallActivity activity;

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animHandler.sendEmptyMessageDelayed(activity.msgHideAnim, 1000L);
	}
}
