/*
 * Listener that starts the shuzicai_shangla animation on kaijiangThreeUp as its own animation
 * starts, and hides the animated ball layout when it ends.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

final class ShuziCaiAnimationListener implements Animation.AnimationListener {

	final KuaiSanActivity activity;

	ShuziCaiAnimationListener(KuaiSanActivity activity) {
		super();
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
		activity.kaijiangAnimBallsLayout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {

		// The animation is loaded anew from appContext on every start.
		Animation shangla = AnimationUtils.loadAnimation(activity.appContext, R.anim.shuzicai_shangla);
		activity.kaijiangThreeUp.startAnimation(shangla);
	}

}
