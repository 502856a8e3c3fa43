package com.sylevo.horse;

import com.a.a.a_2;
import com.a.a.c_2;

class HorseScrollEndListener extends c_2 {
	final HorseHandler handler;

	HorseScrollEndListener(HorseHandler horseHandler) {
		super();
		handler = horseHandler;
	}

	@Override
	public void b(
			a_2 animation) {
		super.b(animation);
		// Message 4 slides the wait text out again, then 9 hides the rank layout.
		handler.activity.handler5
				.sendEmptyMessage(4);
		handler.activity.handler5.sendEmptyMessage(9);
	}
}
