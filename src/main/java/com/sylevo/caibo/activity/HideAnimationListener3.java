package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Removes hintView from the layout once its animation ends, so the hidden hint takes no space.
 */
class HideAnimationListener3 implements Animation.AnimationListener {	
	final HappyPockerActivity activity;

	HideAnimationListener3(HappyPockerActivity activity) {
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
