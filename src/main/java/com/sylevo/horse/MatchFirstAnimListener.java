/*
 * First link of the message-5 chain in MatchHandler: when kaijiangOne's slide ends, it swaps
 * kaijiangOne for kaijiangTwo and starts the scale animation on kaijiangTwo.
 */
package com.sylevo.horse;

import android.view.View;
import android.view.animation.Animation;

class MatchFirstAnimListener
		implements
			Animation.AnimationListener {
	final MatchHandler owner;

	final Animation scaleAnim;

	MatchFirstAnimListener(MatchHandler matchHandler,
			Animation animation) {
		super();
		owner = matchHandler;
		scaleAnim = animation;
	}

	@Override
	public void onAnimationEnd(
			Animation animation) {
		// kaijiangTwo is shown before scaleAnim starts so the scale plays on a visible view.
		owner.activity.kaijiangTwo
				.setVisibility(View.VISIBLE);
		owner.activity.kaijiangOne
				.setVisibility(View.GONE);
		owner.activity.kaijiangTwo
				.startAnimation(scaleAnim);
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
