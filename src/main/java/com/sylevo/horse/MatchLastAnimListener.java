/*
 * End of the message-5 chain: when the last slide ends, hides kaijiangOne and kaijiangTwo and
 * sends message 2, which resets and starts the match animators.
 */
package com.sylevo.horse;

import android.view.View;
import android.view.animation.Animation;

class MatchLastAnimListener
		implements
			Animation.AnimationListener {
	final MatchHandler owner;

	MatchLastAnimListener(MatchHandler matchHandler) {
		super();
		owner = matchHandler;
	}

	@Override
	public void onAnimationEnd(
			Animation animation) {
		owner.activity.kaijiangOne
				.setVisibility(View.GONE);
		owner.activity.kaijiangTwo
				.setVisibility(View.GONE);

		owner.activity.handler
				.sendEmptyMessage(2);
	}

	@Override
	public void onAnimationRepeat(
			Animation animation) {
	}

	@Override
	public void onAnimationStart(
			Animation animation) {
	}
}
