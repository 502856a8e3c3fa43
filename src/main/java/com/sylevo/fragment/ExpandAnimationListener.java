package com.sylevo.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Set on a details slide that was still running when its row was clicked again: once it ends, the
 * click is replayed on the row, so the details slide the other way.
 */
class ExpandAnimationListener implements Animation.AnimationListener {
	final ForcastPeilvFragment fragment;
	final View switcher;

	ExpandAnimationListener(ForcastPeilvFragment fragment, View switcher) {
		this.fragment = fragment;
		this.switcher = switcher;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animation.setAnimationListener(null);
		switcher.performClick();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
