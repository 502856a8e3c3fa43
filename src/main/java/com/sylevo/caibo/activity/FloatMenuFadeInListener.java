/*
 * Animation listener for a button coming in: menuOpen is true while the animation runs and false
 * once it ends.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

/**
 * A button has come in; the menu takes taps again.
 */
class FloatMenuFadeInListener implements Animation.AnimationListener {

	final FloatMenuActivity activity;

	FloatMenuFadeInListener(FloatMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.menuOpen = true;
	}

	/**
	 * Clears the same flag that FloatMenuButtonClickListener sets on a tap.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.menuOpen = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
