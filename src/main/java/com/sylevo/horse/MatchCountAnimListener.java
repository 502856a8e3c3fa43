package com.sylevo.horse;

import com.a.a.a_2;
import com.a.a.c_2;

class MatchCountAnimListener extends c_2 {
	final MatchActivity activity;

	MatchCountAnimListener(MatchActivity lc2ukaijiangactivity) {
		super();
		activity = lc2ukaijiangactivity;
	}

	@Override
	public void b(a_2 animation) {
		super.b(animation);

		activity.frameCount++;
		// Only from the eleventh call on does it restart counting and send message 4 after 200 ms;
		// a finishing activity skips both.
		if (activity.frameCount > 10) {
			if (activity.isFinishing()) {
				return;
			}
			activity.startCountAnimation(activity);
			activity.handler.sendEmptyMessageDelayed(4, 200);
		}
	}
}
