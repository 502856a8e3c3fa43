/*
 * Handles the collapse of the bet-record activity's wanfa panel. When the hiding animation starts,
 * it plays a slide animation on the base layout's indicator view. When it ends, it sets both the
 * panel and its outer layout to GONE, so they no longer take space or touches.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class PKBetRecordAnimationListener implements Animation.AnimationListener
{
	final PKBetRecordActivity activity;

	PKBetRecordAnimationListener(PKBetRecordActivity pkBetRecordActivity) {
		activity = pkBetRecordActivity;
	}

	public void onAnimationEnd(Animation animation) {
		activity.wanfaLayout.setVisibility(View.GONE);
		activity.wanfaWholeLayout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {
		Animation indicatorAnimation = AnimationUtils.loadAnimation(activity.appContext, R.anim.shuzicai_shangla);
		activity.baseLayout.indicatorView.startAnimation(indicatorAnimation);
	}
}
