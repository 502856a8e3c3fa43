/*
 * Chains the roll animation in ChongQingShiShiCaiActivity: each time an animation ends, it
 * advances the shared rollIndex and calls rollTo with it. Animation start and repeat are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;

class ChongQingAnimationListener implements Animation.AnimationListener {

	final ChongQingShiShiCaiActivity activity;

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.rollIndex++;
		activity.rollTo(activity.rollIndex);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	ChongQingAnimationListener(ChongQingShiShiCaiActivity activity) {
		this.activity = activity;
	}
}
