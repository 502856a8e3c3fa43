/*
 * When the back animation ends, asks FlipAnimator to schedule the next flip, which does nothing
 * once stop() has cleared running.
 */
package com.zentarex.widget;

import android.view.animation.Animation;

/*
 * 后项动画监听器；
 */
class ScheduleNextListener implements Animation.AnimationListener {
	final FlipAnimator animator;

	ScheduleNextListener(FlipAnimator p) {
		animator = p;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 循环颠倒；
		animator.schedule();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
