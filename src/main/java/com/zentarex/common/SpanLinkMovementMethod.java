/*
 * Movement method that tracks one LinkSpan across a touch gesture. ACTION_DOWN presses and selects
 * the span under the finger, and moving off it cancels the press. ACTION_UP clicks the span, or
 * calls the constructor's listener when no span was pressed. onTouchEvent returns true for every
 * event.
 */
package com.zentarex.common;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class SpanLinkMovementMethod extends LinkMovementMethod {
	private View.OnClickListener clickListener;

	public SpanLinkMovementMethod(View.OnClickListener onClickListener) {
		clickListener = onClickListener;
	}

	/**
	 * Finds the LinkSpan under the touch point, or null if there is none.
	 */
	public static LinkSpan findTouchedSpan(TextView widget,
			Spannable buffer, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Touch points arrive in view coordinates. Removing padding and adding scroll gives layout
		// coordinates; for example, x 120 with left padding 20 and no scroll gives 100.
		x -= widget.getTotalPaddingLeft();
		y -= widget.getTotalPaddingTop();

		x += widget.getScrollX();
		y += widget.getScrollY();

		Layout layout = widget.getLayout();
		int line = layout.getLineForVertical(y);
		int off = layout.getOffsetForHorizontal(line, x);

		// A zero-width query returns the spans covering that offset. If several overlap, the first
		// is used.
		LinkSpan[] link = buffer.getSpans(off, off, LinkSpan.class);
		if (link.length > 0) {
			return link[0];
		} else {
			return null;
		}

	}

	// 用于按下链接的效果呈现
	private LinkSpan pressedSpan;

	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressedSpan = findTouchedSpan(widget, buffer, event);
			if (pressedSpan != null) {
				pressedSpan.setPressed(true);
				Selection.setSelection(buffer,
						buffer.getSpanStart(pressedSpan),
						buffer.getSpanEnd(pressedSpan));
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			LinkSpan touchedSpan = findTouchedSpan(widget, buffer, event);
			if (pressedSpan != null && touchedSpan != pressedSpan) {
				pressedSpan.setPressed(false);
				pressedSpan = null;
				Selection.removeSelection(buffer);
			}
		} else {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (pressedSpan != null) {
					pressedSpan.onClick(widget);
				} else {
					// The listener must be non-null for taps that start outside any link.
					clickListener.onClick(widget);
				}
			}
			// This also runs for cancel and other actions, so a span never stays pressed after the
			// gesture.
			if (pressedSpan != null) {
				pressedSpan.setPressed(false);
			}
			pressedSpan = null;
			Selection.removeSelection(buffer);
		}
		return true;
	}

}
