package com.sylevo.horse;

import com.a.a.a_2;
import com.a.a.c_2;

class MatchSlideEndListener extends c_2 {
	final MatchHandler owner;

	MatchSlideEndListener(MatchHandler matchHandler) {
		super();
		owner = matchHandler;
	}

	@Override
	public void b(a_2 animation) {
		super.b(animation);
		// Sends message 5 so the handler starts the kaijiangOne view animations.
		owner.activity.handler
				.sendEmptyMessage(5);
	}
}
