/*
 * Chains animation steps: whenever an animation ends, it advances the activity's shared step
 * counter and asks the activity to play the step at that new index.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	AnimationEndListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	final ShiShiCaiActivity activity;

	@Override
	public void onAnimationEnd(Animation animation) {
		// 继续执行下一步动画
		activity.animationStep++;
		activity.playAnimationStep(activity.animationStep);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
