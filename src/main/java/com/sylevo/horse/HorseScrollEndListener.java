/*
 * When its animation ends, sends message 4 to slide lastNumberLayout back in, then message 9 to
 * hide rankLayout and shift the race views back.
 */
package com.sylevo.horse;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HorseScrollEndListener extends AnimatorListenerAdapter {
	final HorseHandler handler;

	HorseScrollEndListener(HorseHandler horseHandler) {
		super();
		handler = horseHandler;
	}

	@Override
	public void onAnimationEnd(
			Animator animation) {
		super.onAnimationEnd(animation);
		handler.activity.uiHandler
				.sendEmptyMessage(4);
		handler.activity.uiHandler.sendEmptyMessage(9);
	}
}
