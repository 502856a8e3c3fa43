package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView whose text is copied to the clipboard on a long press (CopyTextGestureListener).
 */
public class CopyTextView extends TextView {

	private final GestureDetector gestureDetector;

	public CopyTextView(Context context) {
		this(context, null);
	}

	public CopyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new CopyTextGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		super.onTouchEvent(event);
		// Keeps receiving the gesture so the long press can be told from a tap.
		return true;
	}
}
