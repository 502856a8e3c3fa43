/*
 * Listener for the gai animation started on touch-up. Its start sets the adapter's animating flag
 * to 1, and its end starts bigai on the same gai view, whose BigAnimEndListener hides the footer
 * and clears the flag.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class BigAnimListener implements Animation.AnimationListener {

	final BallTouchListener parent;

	BigAnimListener( BallTouchListener parent ) {
		this.parent = parent;
	}

	@Override
	public void onAnimationStart( Animation animation ) {

		// While animating is 1, Happy10Adapter.getView does not hide the trash layout in its
		// fallback branch.
		parent.adapter.animating = 1;
	}

	@Override
	public void onAnimationRepeat( Animation animation ) {

	}

	@Override
	public void onAnimationEnd( Animation animation ) {

		Animation bigAi = AnimationUtils.loadAnimation( parent.adapter.context , R.anim.bigai );
		bigAi.setAnimationListener( new BigAnimEndListener( this ) );
		parent.adapter.getFooterView().findViewById( R.id.gai ).startAnimation( bigAi );
	}

}
