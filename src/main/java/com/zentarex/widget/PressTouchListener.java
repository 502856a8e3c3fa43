/*
 * Shows a popup while a view is pressed. Touch down prepares the window, calls onPrepare with the
 * view's tag and shows the window at the view; up, cancel and outside touches dismiss it.
 */
package com.zentarex.widget;

import android.view.MotionEvent;
import android.view.View;

class PressTouchListener implements View.OnTouchListener {

	final PressItemView target;

	PressTouchListener(PressItemView p) {
		target = p;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			target.prepareWindow(v);
			target.onPrepare(v, v.getTag());
			target.showAtLocation(v);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			target.dismiss();
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			target.dismiss();
		} else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			target.dismiss();
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}

}
