/*
 * Touch listener for a horizontal scroll view inside the analysis fragment's sticky vertical
 * scroll. It sums absolute movement on each axis since the last down event, and while horizontal
 * travel exceeds vertical it asks the sticky view and its grandparent not to intercept. Once the
 * row's content is scrolled to its right edge, the grandparent may intercept again. It returns
 * false, so the scroll view still handles each event.
 */
package com.sylevo.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollTouchListener implements View.OnTouchListener {
	float lastX;
    float lastY;
    float totalDx;
    float totalDy;
	final ForcastAnalyseFragment fragment;
	boolean isHorizontalGesture;
	HorizontalScrollView scrollView;
	
	public HorizontalScrollTouchListener(ForcastAnalyseFragment fragment, HorizontalScrollView scrollView) {
		this.fragment = fragment;
		isHorizontalGesture = false;
		this.scrollView = scrollView;
	}
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastX = ev.getX();
            lastY = ev.getY();
            totalDx = 0;
            totalDy = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            float currX = ev.getX();
            float currY = ev.getY();
            totalDx += Math.abs(currX - lastX);
            totalDy += Math.abs(currY - lastY);
            // Totals count every move since the down event: moves of (5,2) then (1,6) give 6
            // against 8, so the gesture becomes vertical.
            if (totalDx > totalDy) {
            	isHorizontalGesture = true;
            } else {
            	isHorizontalGesture = false;
            }
            lastX = currX;
            lastY = currY;
            break;
		}
		fragment.stickyScroll.requestDisallowInterceptTouchEvent(isHorizontalGesture);
		fragment.stickyScroll.getParent().getParent().requestDisallowInterceptTouchEvent(isHorizontalGesture);
		// reach parent's edge
		if (scrollView.getChildAt(0).getMeasuredWidth() <= scrollView.getScrollX() + scrollView.getWidth()) {
			fragment.stickyScroll.getParent().getParent().requestDisallowInterceptTouchEvent(false);
		}
		return false;
	}
}
