package com.sylevo.horse;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;

final class SwapViewsAnimatorListener extends AnimatorListenerAdapter {
	final View fromView;

	final View toView;

	final AnimatorSet set;

	SwapViewsAnimatorListener(View from,
			View to,
			AnimatorSet nextSet) {
		super();
		fromView = from;
		toView = to;
		set = nextSet;
	}

	/**
	 * Hides fromView and shows toView before calling set.start(), so the views swap before the
	 * follow-up set.
	 */
	@Override
	public void onAnimationEnd(
			Animator animation) {
		super.onAnimationEnd(animation);
		fromView.setVisibility(View.INVISIBLE);
		toView.setVisibility(View.VISIBLE);
		set.start();
	}
}
