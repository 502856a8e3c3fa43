package com.sylevo.horse;

import android.view.View;

import com.a.a.a_2;
import com.a.a.c_2;

class MatchFadeOutListener extends c_2 {
	final MatchActivity activity;

	MatchFadeOutListener(MatchActivity lc2ukaijiangactivity) {
		super();
		activity = lc2ukaijiangactivity;
	}

	/**
	 * Hides kaijiangTwoUp first, then finishes the activity.
	 */
	@Override
	public void b(a_2 animation) {
		super.b(animation);
		activity.kaijiangTwoUp.setVisibility(View.GONE);
		activity.finish();
	}
}
