/*
 * When the footer's hide animation ends, the adapter's footer view is set to GONE and its
 * animState goes back to 0.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class FooterHideAnimationListener implements Animation.AnimationListener {
	final ZoomAnimationListener zoomListener;
	FooterHideAnimationListener(ZoomAnimationListener zoomListener) {
		this.zoomListener = zoomListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
			zoomListener.touchListener.adapter.getFooterView().setVisibility(View.GONE);
			// animState is reset only here, after the footer is hidden; the start and repeat
			// callbacks leave it unchanged.
			zoomListener.touchListener.adapter.animState = 0;
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		
	}
}
