/*
 * When the front animation ends, replaces it on the target with the back animation, whose own
 * listener then schedules the next flip; the target must be non-null when this fires.
 */
package com.zentarex.widget;

import android.view.animation.Animation;

// 前项动画监听器，负责提交后项动画
class FlipToBackListener implements Animation.AnimationListener {
	final FlipAnimator animator;

	FlipToBackListener(FlipAnimator p) {
		animator = p;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animator.target.clearAnimation();
		animator.target.startAnimation(animator.backAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
