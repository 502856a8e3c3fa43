/*
 * When touchHeld is set at release, it sends message 3 to the activity's jumpHandler if the finger
 * is in the right half of the display and 4 if it is in the left half. Example: with a display
 * width of 1080, a release at x 700 sends 3.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zentarex.control.CustomHScrollView;

class HScrollTouchListener implements View.OnTouchListener {
	final NumLotteryActivity activity;

	HScrollTouchListener(NumLotteryActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		CustomHScrollView hSrcollView = (CustomHScrollView) v;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: // 按住事件发生后执行代码的区域
			// Each press clears the flag, so only a hold recorded during this gesture triggers a
			// message.
			hSrcollView.touchHeld = false;
			break;

		case MotionEvent.ACTION_UP: // 松开事件发生后执行代码的区域
			if (hSrcollView.touchHeld) {

				if (event.getX() > (activity.getWindowManager().getDefaultDisplay()
						.getWidth() / 2)) {

					activity.jumpHandler.sendEmptyMessage(3);
				} else {
					activity.jumpHandler.sendEmptyMessage(4);
				}
			}
			break;

		default:
			break;
		}

		// The event is always forwarded to the view's own handler, whose result is returned.
		return v.onTouchEvent(event);
	}
}
