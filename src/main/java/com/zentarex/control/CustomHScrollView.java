package com.zentarex.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView whose finger scrolling can be switched off (setCanScroll). touchHeld tells
 * the touch listener that the finger moved during the current touch.
 */
public class CustomHScrollView extends HorizontalScrollView {

	public boolean touchHeld;
	private boolean canScroll = true;

	public CustomHScrollView(Context context) {
		super(context);
	}

	public CustomHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!canScroll) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			touchHeld = true;
		}
		return super.onTouchEvent(ev);
	}
}
