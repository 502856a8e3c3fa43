/*
 * Empties a MyEditText on a down event that falls between the image position and the view's right
 * and bottom edges, only while hasText is set; onDown always returns true.
 */
package com.zentarex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class EditTextClearGestureListener extends GestureDetector.SimpleOnGestureListener {
	EditTextClearGestureListener(MyEditText view) {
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
				view.setText("");
			}
		}
		return true;
	}

	final MyEditText view;
}
