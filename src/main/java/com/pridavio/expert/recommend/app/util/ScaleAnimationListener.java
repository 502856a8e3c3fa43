/*
 * Second step of the scale chain: when the first icon's opening animation ends, it plays a closing
 * animation on that same icon. FooterHideListener is attached to that animation, so the clear runs
 * once it finishes.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pridavio.expert.recommend.app.R;

class ScaleAnimationListener implements Animation.AnimationListener {
	final ItemClickAnimator parent;

	ScaleAnimationListener(ItemClickAnimator itemClickAnimator) {
		parent = itemClickAnimator;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Animation aniScaleGone = AnimationUtils.loadAnimation(parent.adapter.context, R.anim.bigai);
		aniScaleGone.setAnimationListener(new FooterHideListener(this));
		// The icon is looked up again in the adapter's current footer view when this runs, not
		// when the click started.
		parent.adapter.getFooterView().findViewById(R.id.gai).startAnimation(aniScaleGone);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
