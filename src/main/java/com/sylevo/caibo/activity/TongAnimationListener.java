/*
 * When the animation it listens to ends, it loads the bitong animation and starts it on the tong
 * view inside the adapter's footer, so a second animation follows the first; start and repeat
 * events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class TongAnimationListener implements Animation.AnimationListener
{
	final BallAnimTouchListener listener;

	TongAnimationListener(BallAnimTouchListener listener)
	{
		this.listener = listener;
	}

	public void onAnimationEnd(Animation animation)
	{
		Animation anim = AnimationUtils.loadAnimation(listener.adapter.context, R.anim.bitong);
		listener.adapter.getFooterView().findViewById(R.id.tong).startAnimation(anim);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
