/*
 * When its animation ends, hides kaijiangTwoUp and finishes MatchActivity, so the screen closes
 * only after the animation has completed.
 */
package com.sylevo.horse;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MatchFadeOutListener extends AnimatorListenerAdapter {
	final MatchActivity activity;

	MatchFadeOutListener(MatchActivity lc2ukaijiangactivity) {
		super();
		activity = lc2ukaijiangactivity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		activity.kaijiangTwoUp.setVisibility(View.GONE);
		activity.finish();
	}
}
