/*
 * Middle link of the message-5 chain: when kaijiangTwo's scale ends, hides kaijiangOne and starts
 * the final slide on kaijiangTwo. The MatchLastAnimListener attached to that slide then sends
 * message 2.
 */
package com.sylevo.horse;

import android.view.View;
import android.view.animation.Animation;

class MatchNextAnimListener
		implements
			Animation.AnimationListener {
	final MatchHandler owner;

	final Animation lastAnim;

	MatchNextAnimListener(MatchHandler matchHandler,
			Animation animation) {
		super();
		owner = matchHandler;
		lastAnim = animation;
	}

	@Override
	public void onAnimationEnd(
			Animation animation) {
		owner.activity.kaijiangOne
				.setVisibility(View.GONE);
		owner.activity.kaijiangTwo
				.startAnimation(lastAnim);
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
