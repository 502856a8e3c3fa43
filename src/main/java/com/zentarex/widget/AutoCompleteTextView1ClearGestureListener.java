/*
 * Gesture listener for MyAutoCompleteTextView1 that empties the text on a down event, but only
 * while hasText is set. The event must fall between the image position and the view's right and
 * bottom edges.
 */
package com.zentarex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zentarex.common.util.log.Logger;

class AutoCompleteTextView1ClearGestureListener extends GestureDetector.SimpleOnGestureListener {
	AutoCompleteTextView1ClearGestureListener(MyAutoCompleteTextView1 view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		super.onDown(e);
		if (view.hasText) {
			float x = e.getX();
			float y = e.getY();

			if (x > view.getImgPositionX() && x < view.getWidth() && y > view.getImgPositionY()
					&& y < view.getHeight()) {
				Logger.debug("getImgPositionX()---getImgPositionY():", "" + view.getImgPositionX() + "----"
						+ view.getImgPositionY());
				Logger.debug("111", "111");
				view.setText("");
			}
		}
		// Always true, so the GestureDetector keeps receiving later events of this touch whether
		// or not the text was cleared.
		return true;
	}

	final MyAutoCompleteTextView1 view;
}
