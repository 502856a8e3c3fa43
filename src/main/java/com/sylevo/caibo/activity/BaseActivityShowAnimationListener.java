package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * The title bar slides back in: its content shows again (the hide listener made it invisible).
 */
class BaseActivityShowAnimationListener implements Animation.AnimationListener {

	final BaseActivity activity;

	BaseActivityShowAnimationListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.baseLayout.contentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
