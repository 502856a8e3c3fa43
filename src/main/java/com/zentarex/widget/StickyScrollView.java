package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that keeps its sticky view (a descendant tagged "sticky") drawn at the top once it
 * has scrolled past it, redrawing that area every 16 ms while shown (ScrollInvalidator), and that
 * reports scroll changes to a ScrollPositionListener.
 */
public class StickyScrollView extends ScrollView {

	View stickyView;
	/** How far the sticky view is pushed down from the top (negative: up). */
	float offset;
	private final Runnable invalidator = new ScrollInvalidator(this);
	private ScrollPositionListener scrollListener;

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollListener(ScrollPositionListener listener) {
		this.scrollListener = listener;
	}

	int getViewLeft(View v) {
		return getViewTopOrLeft(v, false);
	}

	int getViewTop(View v) {
		return getViewTopOrLeft(v, true);
	}

	int getViewRight(View v) {
		return getViewLeft(v) + v.getWidth();
	}

	/** Position of a descendant in this view's content coordinates. */
	private int getViewTopOrLeft(View v, boolean top) {
		int pos = top ? v.getTop() : v.getLeft();
		while (v.getParent() != getChildAt(0) && v.getParent() instanceof View && v.getParent() != this) {
			v = (View) v.getParent();
			pos += top ? v.getTop() : v.getLeft();
		}
		return pos;
	}

	private View findSticky(View v) {
		if ("sticky".equals(v.getTag())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findSticky(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (getChildCount() > 0) {
			stickyView = findSticky(getChildAt(0));
		}
		updateSticky();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateSticky();
		if (scrollListener != null) {
			scrollListener.onPositionChanged(l, t, oldl, oldt);
		}
	}

	/** The sticky view is drawn pinned (and redrawn regularly) only once scrolled past its place. */
	private void updateSticky() {
		removeCallbacks(invalidator);
		if (stickyView != null && getViewTop(stickyView) < getScrollY()) {
			post(invalidator);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (stickyView != null && getViewTop(stickyView) < getScrollY()) {
			canvas.save();
			canvas.translate(getViewLeft(stickyView), getScrollY() + offset);
			stickyView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(invalidator);
		super.onDetachedFromWindow();
	}
}
