/*
 * On finger release over the main scroll view, and only while menuLayout is visible, it posts a
 * check to ScrollSnapHandler, which then re-checks and snaps the scroll position.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class ScrollSnapTouchListener implements View.OnTouchListener {
	final NumLotteryActivity activity;
	/**
	 * Message code for the first check and every 2 ms re-check; the handler ignores other codes.
	 */
	int checkMessageWhat = -9983761;
	int lastScrollY = -1;
	boolean settling = false;
	Handler scrollHandler;

	ScrollSnapTouchListener(NumLotteryActivity activity) {
		this.activity = activity;
		scrollHandler = new ScrollSnapHandler(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_UP:
			if (activity.menuLayout != null
					&& activity.menuLayout.getVisibility() == View.VISIBLE) {
				Message msg = scrollHandler.obtainMessage(checkMessageWhat, v);
				scrollHandler.sendMessage(msg);
			}
			break;
		}
		// Returning false leaves the normal scroll handling to the view.
		return false;
	}
}
