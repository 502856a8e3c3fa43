package com.zentarex.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * <p>
 * Movement method that detects touches on a TextView's <code>ClickableSpan</code>:
 * on touch down the first span under the finger is selected, on touch up it is
 * clicked. Touches outside any span clear the selection.
 * </p>
 */
public class ClickableLinkMethod extends LinkMovementMethod {

	private static ClickableLinkMethod sharedInstance;

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();

		// Maps the touch to a text offset: subtract padding, add scroll, then ask the layout for
		// the line and the character.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();
			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

			// Down selects the first span's text and up clicks it. Returning true consumes both
			// events.
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP)
					link[0].onClick(widget);
				else if (action == MotionEvent.ACTION_DOWN)
					Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer
							.getSpanEnd(link[0]));
				return true;
			} else {
				Selection.removeSelection(buffer);
			}
		}
		return false;
	}

	/**
	 * Created lazily on first call; creation is not synchronized.
	 */
	public static ClickableLinkMethod instance() {
		if (sharedInstance == null) {
			sharedInstance = new ClickableLinkMethod();
		}
		return sharedInstance;
	}
}
