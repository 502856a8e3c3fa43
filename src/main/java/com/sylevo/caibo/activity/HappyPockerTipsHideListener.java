/*
 * Hides the tips layout (GONE, so it takes no space) only once its animation finishes, so the tips
 * stay visible for the whole animation. Start and repeat do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class HappyPockerTipsHideListener implements Animation.AnimationListener {	
	final HappyPockerActivity activity;

	HappyPockerTipsHideListener(HappyPockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.tipsLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
