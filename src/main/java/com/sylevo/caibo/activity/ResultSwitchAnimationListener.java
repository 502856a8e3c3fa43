/*
 * Attached by CountdownUiHandler to its code 6 slide-in animation. When that animation ends, the
 * full result balls hide and the ball row and title show.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class ResultSwitchAnimationListener implements Animation.AnimationListener {
	final CountdownUiHandler handler;

	ResultSwitchAnimationListener(CountdownUiHandler handler)
	{
		super();
		this.handler = handler;
	}


	@Override
	public void onAnimationEnd(Animation animation) {
		handler.activity.kaijiangBallsAllLayout.setVisibility(View.GONE);
		handler.activity.kaijiangBallsLayout.setVisibility(View.VISIBLE);
		handler.activity.kaijiangTitleLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {}
}
