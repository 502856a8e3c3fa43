/*
 * Listener for the tong animation that BallTouchListener starts on touch-up. When it ends, it
 * starts bitong on the tong view of the adapter's current footer view. Unlike the gai chain, it
 * never changes the animating flag or the footer's visibility.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class TongAnimListener implements Animation.AnimationListener {
	
	final BallTouchListener parent;
	TongAnimListener(BallTouchListener parent){
		this.parent = parent;
	}

	@Override
	public void onAnimationStart( Animation animation ) {

	}

	@Override
	public void onAnimationRepeat( Animation animation ) {

	}

	@Override
	public void onAnimationEnd( Animation animation ) {

		Animation bitong = AnimationUtils.loadAnimation( parent.adapter.context , R.anim.bitong );
		final View baseLayout = parent.adapter.getFooterView();
		baseLayout.findViewById( R.id.tong ).startAnimation( bitong );
	}

}
