/*
 * Counts animation ends in frameCount. Once the count passes 10, and unless the activity is
 * finishing, it restarts the count animation and queues message 4 after 200 ms.
 */
package com.sylevo.horse;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MatchCountAnimListener extends AnimatorListenerAdapter {
	final MatchActivity activity;

	MatchCountAnimListener(MatchActivity lc2ukaijiangactivity) {
		super();
		activity = lc2ukaijiangactivity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);

		activity.frameCount++;
		if (activity.frameCount > 10) {
			// The isFinishing check stops the restarts once the activity has started to close.
			if (activity.isFinishing()) {
				return;
			}
			activity.startCountAnimation(activity);
			activity.handler.sendEmptyMessageDelayed(4, 200);
		}
	}
}
