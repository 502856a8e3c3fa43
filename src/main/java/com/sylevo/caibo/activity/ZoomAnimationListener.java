/*
 * Handles the footer's gai animation: when it starts, the adapter's animState is set to 1, and
 * when it ends, the bigai animation is started on the same child with a
 * FooterHideAnimationListener.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class ZoomAnimationListener implements Animation.AnimationListener {
	final BallAnimTouchListener touchListener;
	ZoomAnimationListener(BallAnimTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		Animation anim = AnimationUtils.loadAnimation(touchListener.adapter.context,R.anim.bigai);    
		anim.setAnimationListener(new FooterHideAnimationListener(this));
		touchListener.adapter.getFooterView().findViewById(R.id.gai).startAnimation(anim);
		
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		
		// Once animState is nonzero, buildBallView stops hiding the clear row of a cell rebound
		// with nothing selected.
		touchListener.adapter.animState = 1;
	}
}
