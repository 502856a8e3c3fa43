/*
 * Last step of the gai animation chain: when the bigai animation ends, it hides the adapter's
 * footer view and resets animating to 0, so later getView calls hide the trash layout again.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class BigAnimEndListener implements Animation.AnimationListener {
	
	final BigAnimListener parent;
	
	BigAnimEndListener(BigAnimListener parent){
		this.parent =parent;
	}
	
	@Override
	public void onAnimationStart( Animation animation ) {

	}

	@Override
	public void onAnimationRepeat( Animation animation ) {

	}

	@Override
	public void onAnimationEnd( Animation animation ) {
		View baseLayout = parent.parent.adapter.getFooterView();
		baseLayout.setVisibility( View.GONE );
		parent.parent.adapter.animating = 0;
	}

}
