/*
 * When the attached animation ends, it performs a click on the given view, so that view's click
 * handling runs after the animation; start and repeat do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class ZhuiHaoBeiTouAnimationListener implements Animation.AnimationListener {
	final ZhuiHaoBeiTouActivity activity;
	final View view;

	ZhuiHaoBeiTouAnimationListener(ZhuiHaoBeiTouActivity activity,
                                   View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.performClick();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
