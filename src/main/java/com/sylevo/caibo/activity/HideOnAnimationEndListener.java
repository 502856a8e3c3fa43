/*
 * Animation listener that hides the activity's tipsLayout when its animation ends; start and
 * repeat events do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class HideOnAnimationEndListener implements Animation.AnimationListener {

	final KuaiSanActivity activity;

	HideOnAnimationEndListener(KuaiSanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
		activity.tipsLayout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

}
