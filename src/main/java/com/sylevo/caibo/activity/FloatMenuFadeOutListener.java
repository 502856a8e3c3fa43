package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * A button has left: it is hidden, and the menu closes once the first button is gone.
 */
class FloatMenuFadeOutListener implements Animation.AnimationListener {

	final FloatMenuActivity activity;
	final ImageButton button;

	FloatMenuFadeOutListener(FloatMenuActivity activity, ImageButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.menuOpen = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		button.setVisibility(View.GONE);
		if (button == activity.menuButtons.get(0)) {
			activity.finish();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
