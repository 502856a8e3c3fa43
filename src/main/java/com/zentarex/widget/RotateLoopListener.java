/*
 * Restarts the rotation on its target each time the rotate animation ends, so it keeps turning;
 * the target must be non-null when this fires.
 */
package com.zentarex.widget;

import android.view.animation.Animation;

class RotateLoopListener implements Animation.AnimationListener {
	final RotateAnimator animator;
	
	RotateLoopListener(RotateAnimator p) {
		animator = p;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animator.target.startAnimation(animator.rotateAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
