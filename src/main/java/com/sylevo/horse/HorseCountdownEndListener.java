/*
 * When the readygo page switch finishes, this listener hides readygoLayout1 and readygoLayout2 and
 * sends message 6 to the activity's uiHandler, which starts the timer and the horse animators.
 */
package com.sylevo.horse;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HorseCountdownEndListener extends
		AnimatorListenerAdapter {
	final HorseHandler handler;

	HorseCountdownEndListener(
			HorseHandler horseHandler) {
		super();
		handler = horseHandler;
	}

	@Override
	public void onAnimationEnd(
			Animator animation) {
		super.onAnimationEnd(animation);
		handler.activity.readygoLayout1
				.setVisibility(View.GONE);
		handler.activity.readygoLayout2
				.setVisibility(View.GONE);
		handler.activity.uiHandler
				.sendEmptyMessage(6);
	}
}
