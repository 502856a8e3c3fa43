/*
 * Animation callback that sets animView to GONE when the animation it listens to ends, so the view
 * no longer takes layout space; start and repeat are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class HallAnimHideListener implements Animation.AnimationListener{
	
	HallAnimHideListener(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;
	
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animView.setVisibility(View.GONE);
	}

}
