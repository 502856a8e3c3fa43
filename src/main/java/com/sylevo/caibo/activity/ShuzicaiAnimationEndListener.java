/*
 * Tracks the popup animation for the confirm activity. isAnimating is true from start to end; at
 * the end both popup views lose their animation, and popupLayout is set GONE only when hideOnEnd
 * is false.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

//==================
//动画监听
//==================
class ShuzicaiAnimationEndListener implements AnimationListener{
	final ShuzicaiConfirmActivity activity;
	final boolean hideOnEnd;
	
	ShuzicaiAnimationEndListener(ShuzicaiConfirmActivity activity, boolean hideOnEnd){
		this.activity = activity;
		this.hideOnEnd = hideOnEnd;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if(!hideOnEnd){
			activity.popupLayout.setVisibility(View.GONE);
		}
		
		// Both animations are cleared before isAnimating is reset.
		activity.popupLayout.clearAnimation();
		activity.popupMask.clearAnimation();
		activity.isAnimating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.isAnimating = true;
	}
}
