/*
 * Tracks a slide animation on the activity's input panel. The shared animating flag is raised when
 * the animation starts and cleared when it ends, and the panel is hidden at the end when show is
 * false.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class BaseZuCaiAnimationListener implements Animation.AnimationListener {
	final BaseZuCaiActivity activity;
	final boolean show;

	BaseZuCaiAnimationListener(BaseZuCaiActivity baseZuCaiActivity,
			boolean show) {
		activity = baseZuCaiActivity;
		this.show = show;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!show) {
			activity.inputLayout.setVisibility(View.GONE);
		}
		// Both layouts have their animation cleared, so neither view keeps the finished animation
		// attached.
		activity.inputLayout.clearAnimation();
		activity.aboveInputLayout.clearAnimation();
		activity.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.animating = true;
	}
}
