/*
 * When the message-1 drop of kaijiangTwoUp ends, sends message 5, which starts the kaijiangOne and
 * kaijiangTwo animation chain in MatchHandler.
 */
package com.sylevo.horse;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MatchSlideEndListener extends AnimatorListenerAdapter {
	final MatchHandler owner;

	MatchSlideEndListener(MatchHandler matchHandler) {
		super();
		owner = matchHandler;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		owner.activity.handler
				.sendEmptyMessage(5);
	}
}
