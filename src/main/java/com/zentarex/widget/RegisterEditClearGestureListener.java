/*
 * Empties a MyRegisterEdit on a down event between the image position and the view's right and
 * bottom edges, only while both hasError and warning are set; onDown always returns true.
 */
package com.zentarex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RegisterEditClearGestureListener extends GestureDetector.SimpleOnGestureListener {
	RegisterEditClearGestureListener(MyRegisterEdit view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		super.onDown(e);
		
		if (view.hasError && view.warning) {
			float x = e.getX();
			float y = e.getY();

			if (x > view.getImgPositionX() && x < view.getWidth() && y > view.getImgPositionY()
					&& y < view.getHeight()) {
				view.setText("");
			}
		}
		return true;
	}

	final MyRegisterEdit view;
}
