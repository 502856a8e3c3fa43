package com.sylevo.caibo.activity;

import android.view.animation.Animation;

/**
 * Drives the issue panel's expand animation of PKBetRecordActivity; once it ends the panel keeps
 * its final place and the list behind stops taking the taps that the panel's shade now gets.
 */
class WanfaExpandAnimationListener implements Animation.AnimationListener {
	final PKBetRecordActivity activity;

	WanfaExpandAnimationListener(PKBetRecordActivity activity) {
		this.activity = activity;
	}

	public void onAnimationStart(Animation animation) {
		activity.wanfaWholeLayout.setClickable(true);
	}

	public void onAnimationEnd(Animation animation) {
		activity.wanfaLayout.setClickable(true);
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
