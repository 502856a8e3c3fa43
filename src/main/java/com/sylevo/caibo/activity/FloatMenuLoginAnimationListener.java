/*
 * Listener for the tapped button's expand animation. When it ends, index 0 also starts
 * ServerFAQActivity, and the float menu activity finishes for every index.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * After the tapped button's animation: button 0 (service) opens the service screen; the menu
 * closes.
 */
class FloatMenuLoginAnimationListener implements Animation.AnimationListener {

	final FloatMenuActivity activity;
	final int index;

	FloatMenuLoginAnimationListener(FloatMenuActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only index 0 opens a screen; any other index just closes the menu.
		if (index == 0) {
			activity.startActivity(new Intent(activity, ServerFAQActivity.class));
		}
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
