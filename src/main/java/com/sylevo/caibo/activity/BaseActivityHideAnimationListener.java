/*
 * Listens to a hide animation and makes the activity's content view invisible once it ends. The
 * start and repeat callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class BaseActivityHideAnimationListener implements Animation.AnimationListener {
	final BaseActivity activity;

	BaseActivityHideAnimationListener(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// INVISIBLE hides the view but keeps its layout space; GONE would let the surrounding
		// views move into it.
		activity.baseLayout.contentView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
