/*
 * Animation listener that finishes the ServerFAQActivity when the animation it is attached to
 * ends; start and repeat events do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

class ServerFaqAnimationListener implements Animation.AnimationListener {
	final ServerFAQActivity activity;

	ServerFaqAnimationListener(ServerFAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
