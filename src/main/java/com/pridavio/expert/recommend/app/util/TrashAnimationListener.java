/*
 * Second step of the trash-icon chain: when the second icon's first animation ends, it plays a
 * closing animation on that icon. No listener is set on it, so this chain never triggers the
 * clear.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pridavio.expert.recommend.app.R;

class TrashAnimationListener implements Animation.AnimationListener {
	final ItemClickAnimator parent;

	TrashAnimationListener(ItemClickAnimator itemClickAnimator) {
		parent = itemClickAnimator;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Animation aniTranslateGone = AnimationUtils.loadAnimation(parent.adapter.context, R.anim.bitong);
		parent.adapter.getFooterView().findViewById(R.id.tong).startAnimation(aniTranslateGone);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
