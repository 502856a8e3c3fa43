package com.sylevo.caibo.activity;

import android.view.animation.Animation;

/**
 * The share panel has slid in; it stays where the animation left it (fillAfter).
 */
class ShareInAnimationListener implements Animation.AnimationListener {

	final BlogDetailsActivity activity;

	ShareInAnimationListener(BlogDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
