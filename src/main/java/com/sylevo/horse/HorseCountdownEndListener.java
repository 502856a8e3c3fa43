package com.sylevo.horse;

import android.view.View;

import com.a.a.a_2;
import com.a.a.c_2;

class HorseCountdownEndListener extends
		c_2 {
	final HorseHandler handler;

	HorseCountdownEndListener(
			HorseHandler horseHandler) {
		super();
		handler = horseHandler;
	}

	@Override
	public void b(
			a_2 animation) {
		super.b(animation);
		handler.activity.readygoLayout1
				.setVisibility(View.GONE);
		handler.activity.readygoLayout2
				.setVisibility(View.GONE);
		// Hides both ready-go layouts, then sends message 6 to start the timer and horse
		// animations.
		handler.activity.handler5
				.sendEmptyMessage(6);
	}
}
